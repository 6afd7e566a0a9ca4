/*
 * Tests unregistering an account from About this app. openConfirmation walks to
 * UnregisterAccountFragment, presses its delete button, and returns the screen with the
 * MaterialDialog that appears. Each test types a barcode into the dialog's input. The outcome is
 * judged by three checks: whether the splash activity starts next, whether a saved credential
 * remains, and whether the test server still accepts a login for that barcode. loginStatus makes
 * that last check with a direct POST.
 */
package com.selsanex.ui.fragments.settings.interaction.unregisteraccount

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import com.selsanex.ui.activities.splash.SplashActivity
import com.selsanex.ui.fragments.settings.SettingsAppTest
import com.selsanex.ui.fragments.settings.interaction.aboutthisapp.AboutAppFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import storage.CredentialStoreImpl
import java.net.HttpURLConnection
import java.net.URL

/** Unregister, from settings' About this app: the patron confirms with the card's barcode. */
@RunWith(RobolectricTestRunner::class)
class UnregisterAccountTest : SettingsAppTest() {

    /**
     * The same barcode signs in through openSettings and is typed as the confirmation, so the two
     * always match.
     */
    private val barcode = "29065000123456"

    /** Settings, About this app, its Unregister row, then the unregister button's dialog. */
    private fun openConfirmation(): Pair<UnregisterAccountFragment, MaterialDialog> {
        clickRow(openSettings(barcode), "About this app")
        clickRow(top<AboutAppFragment>(), "Unregister my account")
        val screen = top<UnregisterAccountFragment>()
        screen.requireView().findViewById<android.view.View>(com.selsanex.surreypl.R.id.deleteButton)!!.performClick()
        idle()
        // The latest dialog is taken right after idling, so it must be the one the delete button
        // opened.
        return screen to ShadowDialog.getLatestDialog() as MaterialDialog
    }

    /**
     * Posts the barcode and PIN straight to the test server's sessions endpoint, outside the app,
     * and returns the HTTP status. 401 after unregistering means the server no longer accepts the
     * account; 200 means it still does.
     */
    private fun loginStatus(): Int {
        val connection = URL(server.baseUrl() + "v2/libraries/surrey/sessions").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        // Writing to outputStream sends the JSON body, and use closes the stream before
        // responseCode is read.
        connection.outputStream.use { it.write("""{"username":"$barcode","password":"1234"}""".toByteArray()) }
        return connection.responseCode
    }

    private fun savedLogin() = CredentialStoreImpl(ApplicationProvider.getApplicationContext<Context>()).getCredential()

    @Test
    fun confirmingWithTheBarcodeDeletesTheAccountAndLogsOut() {
        val (screen, dialog) = openConfirmation()
        val shown = texts(screen.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Do you want to unregister?", "Unregister", "Privacy")))
        dialog.getInputField().setText(barcode)
        dialog.getActionButton(WhichButton.POSITIVE).performClick()

        // nextStartedActivity is null until an activity is started, so await idles until the app
        // starts again at the splash.
        val next = await("the app's start") { shadowOf(screen.requireActivity()).nextStartedActivity }
        assertEquals(SplashActivity::class.java.name, next.component?.className)
        assertNull(savedLogin())
        assertEquals(401, loginStatus())
    }

    @Test
    fun anotherBarcodeCannotConfirm() {
        val (_, dialog) = openConfirmation()
        dialog.getInputField().setText("29065000654321")
        // The positive button is enabled only while the input matches the signed-in barcode. A
        // different barcode leaves it disabled, and typing the right one enables it.
        assertFalse(dialog.getActionButton(WhichButton.POSITIVE).isEnabled)
        dialog.getInputField().setText(barcode)
        assertTrue(dialog.getActionButton(WhichButton.POSITIVE).isEnabled)
    }

    @Test
    fun aServerErrorKeepsTheAccountAndShowsTheError() {
        val (screen, dialog) = openConfirmation()
        dialog.getInputField().setText(barcode)
        // Maintenance is switched on only after the dialog is filled in, so the unregister request
        // is what meets the server error.
        server.setMaintenance(true)
        dialog.getActionButton(WhichButton.POSITIVE).performClick()

        val error = await("the error") { screen.unregisterViewModel.errorMessage.value }
        assertEquals("Something went wrong on our side. Please try again later.", error)
        assertTrue(screen.requireView().findViewById<android.view.View>(com.selsanex.surreypl.R.id.deleteButton)!!.isEnabled)
        assertNull(shadowOf(screen.requireActivity()).nextStartedActivity)
        assertNotNull(savedLogin())
        // Maintenance is switched off before loginStatus, so the 200 shows the account survived
        // the failed unregister.
        server.setMaintenance(false)
        assertEquals(200, loginStatus())
    }
}
