/*
 * Drives a login with a card that the server does not yet know for online use. The login screen
 * hands off to RegistrationActivity, whose WebView loads the library's page. The test then posts
 * the form as the website would, and feeds the WebView client the app-scheme URL that ends
 * registration, expecting MainActivity to start next. A second test opens the activity with no
 * intent and checks that its dialog's button finishes it. MainTabs helpers supply the onboarding
 * activity, the login screen and the next started activity.
 */
package com.selsanex.ui.activities.registration

import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.selsanex.surreypl.R
import com.selsanex.ui.activities.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import org.robolectric.shadows.ShadowDialog
import com.selsanex.ui.fragments.mainfragments.MainTabs
import com.selsanex.ui.fragments.mainfragments.ServerRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** A card not yet registered for online use: login sends it to the library's registration page, then signs in. */
@RunWith(RobolectricTestRunner::class)
class RegistrationTest {
    @get:Rule val running = ServerRule()
    private val server get() = running.server

    /** What the registration form on the library's website sends when the patron submits it. */
    private fun submitRegistrationForm(card: String, pin: String) {
        // The form is posted straight to the rule's server, outside the WebView, so the
        // registration exists before the app is told to continue; 204 is the only reply accepted.
        val http = URL(server.baseUrl() + "v2/libraries/surrey/registration").openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.setRequestProperty("Content-Type", "application/json")
        http.outputStream.use { it.write("""{"username":"$card","password":"$pin"}""".toByteArray()) }
        assertEquals(204, http.responseCode)
    }

    @Test
    fun unregisteredCardRegistersOnTheWebThenSignsIn() {
        val onboarding = MainTabs.onboarding()
        val login = MainTabs.loginScreen(onboarding)
        // The same card and PIN are posted to the registration form further down.
        login.binding.passwordInput.setText("29065000222222")
        login.binding.emailInput.setText("2222")
        login.binding.loginButton.performClick()

        val toRegistration = MainTabs.nextScreen(onboarding)!!
        assertEquals(RegistrationActivity::class.java.name, toRegistration.component?.className)
        val registration = Robolectric.buildActivity(RegistrationActivity::class.java, toRegistration).setup().get()
        val web = registration.findViewById<WebView>(R.id.webView)!!
        // Only the host of the last loaded URL is checked, so the path and query are free to
        // change.
        assertEquals("library.example", Uri.parse(shadowOf(web).lastLoadedUrl).host)

        submitRegistrationForm("29065000222222", "2222")
        val backToApp = Uri.parse("surreypl://registration/complete")
        // The request carries only the app-scheme URL, as a main-frame GET that is not a redirect.
        // Calling the client's override directly stands for the page sending the patron back, and
        // it is this call that must start MainActivity.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = backToApp
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        assertEquals(MainActivity::class.java.name, MainTabs.nextScreen(registration)?.component?.className)
    }

    /** Opened without a page to load: a dialog tells the patron, and its button leaves the screen. */
    @Test
    fun missingRegistrationPageIsReportedThenLeft() {
        // Built without an intent, so there is no page to load and the dialog appears during
        // setup.
        val registration = Robolectric.buildActivity(RegistrationActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        // Idling the main looper runs the work the click posted before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(registration.isFinishing)
    }
}
