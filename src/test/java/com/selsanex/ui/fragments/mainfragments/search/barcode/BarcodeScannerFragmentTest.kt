/*
 * Drives the barcode scanner through the app's real screens: the splash, onboarding and the login
 * dialog, against a server that ServerRule runs for each test. openScanner() walks that path and
 * waits on the main looper with awaitMain at each step. It keeps the LoginFragment in a field so
 * that tests can check it after the scanner closes. show() paints a barcode into a camera-sized
 * bitmap and feeds it to the scanner's ImageAnalyzer. It then idles the main looper so that the
 * results reach the view model and the views.
 */
package com.selsanex.ui.fragments.mainfragments.search.barcode

import com.selsanex.ui.fragments.mainfragments.ServerRule
import org.junit.Rule
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import com.selsanex.ui.fragments.mainfragments.MainTabs
import android.widget.TextView
import barcode.BarcodeFormat
import barcode.BarcodeWriterImpl
import camerafeed.ImageFrames
import com.google.android.material.R as MaterialR
import com.selsanex.surreypl.R
import com.selsanex.ui.activities.onboarding.OnboardingActivity
import com.selsanex.ui.activities.onboarding.OnboardingFragment
import com.selsanex.ui.activities.splash.SplashActivity
import com.selsanex.ui.fragments.mainfragments.SignedInApp.Companion.awaitMain
import com.selsanex.ui.fragments.onboarding.login.LoginFragment
import androidx.navigation.fragment.findNavController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Scanning a library card at login: the library's card format (Codabar) is the only one taken. */
@RunWith(RobolectricTestRunner::class)
class BarcodeScannerFragmentTest {
    @get:Rule val running = ServerRule()

    /** Splash → onboarding → login → the barcode button; returns the scanner. */
    private lateinit var login: LoginFragment

    /**
     * Each awaitMain waits until its lambda yields a non-null value, because each activity start
     * and navigation completes on the main looper after the click.
     */
    private fun openScanner(): BarcodeScannerFragment {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val intent = awaitMain("onboarding") { shadowOf(splash).nextStartedActivity }
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.onboarding_nav_host_fragment)!!
        // single() requires exactly one OnboardingFragment in the host before its login button is
        // clicked.
        host.childFragmentManager.fragments.filterIsInstance<OnboardingFragment>().single().binding.loginButton.performClick()
        login = awaitMain("login") { host.childFragmentManager.fragments.filterIsInstance<LoginFragment>().firstOrNull() }
        login.binding.barcodeScannerButton.performClick()
        return awaitMain("scanner") { host.childFragmentManager.fragments.filterIsInstance<BarcodeScannerFragment>().firstOrNull() }
    }

    private fun show(scanner: BarcodeScannerFragment, card: String, format: BarcodeFormat) {
        // The card fills the middle of a wider camera frame.
        val frame = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        // The 640 by 240 barcode is drawn at (320, 240), which centres it in the 1280 by 720
        // frame: (1280 − 640) / 2 = 320 and (720 − 240) / 2 = 240.
        Canvas(frame).drawBitmap(BarcodeWriterImpl().encode(card, format, 640, 240), 320f, 240f, null)
        // A new ImageAnalyzer receives the frame. The idle that follows runs whatever it posted to
        // the main thread.
        ImageFrames.feed(scanner.ImageAnalyzer(), frame)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun cardInTheLibrarysFormatIsTaken() {
        val scanner = openScanner()
        assertEquals("Point your camera at the barcode on your library card.", scanner.requireView().requireViewById<TextView>(R.id.hint).text.toString())
        show(scanner, "29065000123456", BarcodeFormat.CODABAR)
        // The scanned number becomes the query unchanged.
        assertEquals("29065000123456", scanner.viewModel.query.value)
        // The scanner closes on login, its card field filled with the number.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.loginFragment2, login.findNavController().currentDestination?.id)
        assertTrue(login.isResumed && login.requireDialog().isShowing)
        assertEquals("29065000123456", login.binding.passwordInput.text.toString())
    }

    /** The close arrow closes the scanner alone, as the back key does: login stays up. */
    @Test
    fun closeArrowLeavesLoginShowing() {
        // openScanner() also sets login, which the assertions below read.
        tapCloseArrow(openScanner())
        assertEquals(R.id.loginFragment2, login.findNavController().currentDestination?.id)
        assertTrue(login.requireDialog().isShowing && !login.requireActivity().isFinishing)
    }

    @Test
    fun cardInAnotherFormatIsRefused() {
        val scanner = openScanner()
        show(scanner, "29065000123456", BarcodeFormat.CODE_128)
        // A Code 128 card leaves query null, so the refusal is visible only through the snackbar.
        assertNull(scanner.viewModel.query.value)
        assertTrue(scanner.snackbar.isShown)
        val text = scanner.snackbar.view.findViewById<TextView>(MaterialR.id.snackbar_text)!!.text.toString()
        assertEquals(scanner.viewModel.getString(app.strings.BarcodeStringKey.BARCODE_NOT_SUPPORTED.key), text)
    }

    @Test
    fun torchItemSwitchesItsLabel() {
        val scanner = openScanner()
        val torch = scanner.binding.toolbar.menu.findItem(R.id.action_toggle_torch)!!
        // The torch item's title starts as queryLazy's value, switches to hintLazy's after one
        // tap, and returns after a second tap.
        assertEquals(scanner.viewModel.queryLazy.value, torch.title.toString())
        scanner.binding.toolbar.menu.performIdentifierAction(R.id.action_toggle_torch, 0)
        assertEquals(scanner.viewModel.hintLazy.value, torch.title.toString())
        scanner.binding.toolbar.menu.performIdentifierAction(R.id.action_toggle_torch, 0)
        assertEquals(scanner.viewModel.queryLazy.value, torch.title.toString())
    }

    companion object {
        /** Taps [scanner]'s close arrow, the toolbar's one picture button. */
        fun tapCloseArrow(scanner: BarcodeScannerFragment) {
            // Lives in the companion so it can be called without an instance. The navigation
            // button is found through MainTabs, and the idle lets the resulting navigation run
            // before the call returns.
            val toolbar = scanner.binding.toolbar
            MainTabs.navigationButton(toolbar).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
