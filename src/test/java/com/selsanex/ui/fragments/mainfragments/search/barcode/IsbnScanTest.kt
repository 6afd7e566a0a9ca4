/*
 * Drives the search tab's barcode scanner under Robolectric. openScanner stores a card, lets the
 * splash start MainActivity, switches to the search tab and taps the barcode button; it also sets
 * host, which later assertions read. show draws an EAN-13 code into a white camera-sized frame and
 * passes it to the scanner's analyzer. The tests check three things: the scanner stays up with
 * camera permission, the close arrow returns to search, and a scanned ISBN either reports not
 * found or opens its bib's page.
 */
package com.selsanex.ui.fragments.mainfragments.search.barcode

import com.selsanex.ui.fragments.mainfragments.ServerRule
import org.junit.Rule
import android.Manifest
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.strings.BarcodeStringKey
import camerafeed.ImageFrames
import com.google.zxing.MultiFormatWriter
import com.selsanex.surreypl.R
import com.selsanex.ui.activities.main.MainActivity
import com.selsanex.ui.activities.splash.SplashActivity
import com.selsanex.ui.fragments.mainfragments.SignedInApp.Companion.awaitMain
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import storage.Credential
import storage.CredentialStoreImpl

/** Scanning a book's ISBN from the search tab's barcode button. */
@RunWith(RobolectricTestRunner::class)
class IsbnScanTest {
    /**
     * As a JUnit rule its setup and teardown wrap every test in this class.
     */
    @get:Rule val running = ServerRule()

    /**
     * Only openScanner assigns it, so a test must open the scanner before reading host, or the
     * lateinit access throws.
     */
    private lateinit var host: NavHostFragment

    private fun openScanner(): BarcodeScannerFragment {
        // The card is saved before the splash is built, so the splash has a credential to sign in
        // with when it starts.
        CredentialStoreImpl(ApplicationProvider.getApplicationContext<Context>()).setCredential(Credential("29065000123456", "1234"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // awaitMain keeps running the block until it returns a value; nextStartedActivity stays
        // null until the splash has started its next screen. That intent is then reused to build
        // MainActivity.
        val intent = awaitMain("main screen") { shadowOf(splash).nextStartedActivity }
        // visible() attaches the activity's window, so views are laid out and the later
        // performClick calls reach them.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().visible().get()
        activity.binding.bottomNavigation.selectedItemId = R.id.search_navigation
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Selecting the tab only starts navigation, so the search fragment is waited for rather
        // than read at once.
        val search = awaitMain("search") { host.childFragmentManager.fragments.filterIsInstance<SearchFragment>().firstOrNull() }
        search.binding!!.inputSearchLayout.barcodeScannerButton.performClick()
        return awaitMain("scanner") { host.childFragmentManager.fragments.filterIsInstance<BarcodeScannerFragment>().firstOrNull() }
    }

    /** Shows an EAN-13 book barcode to the camera. */
    private fun show(scanner: BarcodeScannerFragment, isbn: String) {
        // The result is a 600 x 240 matrix of bars; zxing rejects a 13-digit string whose check
        // digit does not match.
        val code = MultiFormatWriter().encode(isbn, com.google.zxing.BarcodeFormat.EAN_13, 600, 240)
        val frame = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        // The code is pasted at (340, 240): (1280 − 600) / 2 = 340 and (720 − 240) / 2 = 240, so
        // the barcode sits in the frame's centre.
        for (x in 0 until code.width) for (y in 0 until code.height) if (code[x, y]) frame.setPixel(340 + x, 240 + y, Color.BLACK)
        ImageFrames.feed(scanner.ImageAnalyzer(), frame)
    }

    /** With the camera allowed, the scanner starts it and stays up (this host has no camera), its hint filled. */
    @Test
    fun withTheCameraAllowedTheScannerStaysUp() {
        // The permission is granted before the scanner opens, so the scanner takes the path that
        // starts the camera.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        val scanner = openScanner()
        // Three seconds of wall time, with the main looper drained every 20 ms, let any delayed
        // camera callbacks run before the scanner is checked.
        val end = System.currentTimeMillis() + 3000
        while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue(scanner.isAdded && scanner.requireDialog().isShowing)
        assertEquals("Point your camera at the barcode.", scanner.requireView().requireViewById<TextView>(R.id.hint).text.toString())
    }

    @Test
    fun closeArrowLeavesSearchShowing() {
        BarcodeScannerFragmentTest.tapCloseArrow(openScanner())
        // takeIf turns the condition into null or true, which is the non-null result awaitMain
        // waits for.
        awaitMain("closed") { true.takeIf { host.childFragmentManager.fragments.none { it is BarcodeScannerFragment } } }
        assertEquals(R.id.searchFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun knownIsbnFindsItsBibAndUnknownSaysNotFound() {
        // One scanner instance handles both frames, so the second scan also shows the scanner
        // still works after a miss.
        val scanner = openScanner()
        show(scanner, "9781000000993")
        val text = awaitMain("not found") {
            // The wait ends only once the snackbar's message view holds text.
            scanner.snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()?.takeIf { it.isNotEmpty() }
        }
        // The expected wording comes from the view model's own string for the key, not from a
        // literal.
        assertEquals(scanner.viewModel.getString(BarcodeStringKey.BARCODE_ENTRY_NOT_FOUND.key), text)
        show(scanner, "9781000000030")
        // A hit shows up as the scanner's query becoming the bib's id.
        assertEquals("S118C100003", awaitMain("hit") { scanner.viewModel.query.value })
        // The hit opens its bib's page in the search tab.
        shadowOf(Looper.getMainLooper()).idle()
        // The bib page is a destination inside web_view_graph, so the parent graph is checked
        // rather than the destination itself.
        assertEquals(R.id.web_view_graph, host.navController.currentDestination!!.parent!!.id)
        assertTrue(host.navController.currentBackStackEntry!!.arguments!!.get("values").toString().contains("bibId=S118C100003"))
    }
}
