/*
 * Drives barcode self-checkout end to end as a signed-in patron. openCheckout stores a credential,
 * runs the splash, builds MainActivity from the intent it starts and taps home's footer until
 * CheckoutFragment is attached. Items come in two ways: an encoded CODE_128 image is fed to the
 * scanner's analyzer, or a barcode is typed into the manual entry screen. Either way the result is
 * BibActionBottomSheet, whose button2 checks the item out. Outcomes are read from the fragments
 * that appear next, from the checkout view model's live values, or from dialogs and snackbars.
 * awaitMain runs the main looper until its block yields a value, so each step waits for the screen
 * it needs.
 */
package com.selsanex.ui.fragments.checkout

import com.selsanex.ui.fragments.mainfragments.ServerRule
import org.junit.Rule
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import android.widget.TextView
import app.checkedout.ui.CheckoutSuccessFragment
import app.checkedout.ui.CheckoutFinishFragment
import app.checkedout.ui.ManualCheckoutFragment
import app.checkedout.ui.CheckedOutItemsFragment
import com.selsanex.ui.fragments.mainfragments.MainTabs
import app.checkout.errordetail.CheckoutErrorDetailFragment
import android.view.inputmethod.EditorInfo
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.selsanex.ui.fragments.checkout.error.CheckoutErrorFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import barcode.BarcodeFormat
import barcode.BarcodeWriterImpl
import camerafeed.ImageFrames
import com.selsanex.surreypl.R
import com.selsanex.ui.activities.main.MainActivity
import com.selsanex.ui.activities.splash.SplashActivity
import com.selsanex.ui.fragments.mainfragments.SignedInApp.Companion.awaitMain
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import storage.Credential
import storage.CredentialStoreImpl
import ui.bibactions.BibActionBottomSheet

/** Self-checkout by barcode, opened from home's footer as a signed-in patron would. */
@RunWith(RobolectricTestRunner::class)
class CheckoutFragmentTest {
    @get:Rule val running = ServerRule()

    /**
     * Unlike the splash test's helper, this one collects every TextView's text, visible or not.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Runs all posted main-thread work, so fragment transactions and dialog dismissals finish
     * before the next check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Saved login → splash → tabs → home's checkout button; returns the checkout screen. */
    private fun openCheckout(): CheckoutFragment {
        // The credential is written before the splash starts, so the splash takes the saved-login
        // route to MainActivity.
        val context = ApplicationProvider.getApplicationContext<Context>()
        CredentialStoreImpl(context).setCredential(Credential("29065000123456", "1234"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The test waits for the intent the splash starts, then builds MainActivity from that
        // intent as the system would.
        val intent = awaitMain("main screen") { shadowOf(splash).nextStartedActivity }
        // visible() attaches the window, so fragments are laid out and their buttons can be
        // clicked.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().visible().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val home = awaitMain("home") { host.childFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull() }
        // The footer button navigates within the same nav host, so checkout is looked for among
        // that host's children.
        home.fragmentBinding!!.footer.checkoutImageButton.performClick()
        return awaitMain("checkout") { host.childFragmentManager.fragments.filterIsInstance<CheckoutFragment>().firstOrNull() }
    }

    /** Shows the item's barcode to the camera. */
    private fun scan(checkout: CheckoutFragment, barcode: String) {
        // A 640 x 240 image of the barcode goes straight into a new analyzer taken from the
        // fragment's scanner, with no camera involved. The scanner must already exist when this
        // runs.
        ImageFrames.feed(checkout.scanner!!.ImageAnalyzer(), BarcodeWriterImpl().encode(barcode, BarcodeFormat.CODE_128, 640, 240))
        idle()
    }

    /**
     * Looks in the fragment's parent manager first, then in its child manager, because this test
     * finds some screens beside checkout and others inside it. The reified type serves both as the
     * filter and as the wait's label.
     */
    private inline fun <reified T : Fragment> shown(fragment: Fragment): T =
        awaitMain(T::class.java.simpleName) { fragment.parentFragmentManager.fragments.filterIsInstance<T>().firstOrNull()
            ?: fragment.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull() }

    /** Where [view] starts and ends down [root]. */
    private fun span(root: View, view: View): IntRange {
        // Adds each view's top offset while climbing to root. For example, a button at top 40
        // inside a group at top 100 starts at 140. root must be an ancestor, or the parent chain
        // ends at a non-View and the cast fails.
        var top = 0
        var v = view
        while (v !== root) { top += v.top; v = v.parent as View }
        // A view of height 0 gives an empty range, which the caller rejects.
        return top until top + view.height
    }

    @Test
    fun scannedItemIsCheckedOutAndCounted() {
        val checkout = openCheckout()
        scan(checkout, "31000000000031")
        val sheet = shown<BibActionBottomSheet>(checkout)
        val root = sheet.requireView()
        // The sheet is measured at exactly 1080 px wide with unbounded height, then laid out at
        // the measured size. This gives the views real positions before their spans are taken.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        root.layout(0, 0, 1080, root.measuredHeight)
        val checkOut = root.findViewById<MaterialButton>(R.id.button2)!!
        assertTrue(checkOut.visibility == View.VISIBLE && checkOut.text.isNotBlank())
        // The header and the shown buttons stand one under another, none over the next.
        val spans = (listOf(root.findViewById<View>(R.id.include_item_search_header)!!) +
            listOf(R.id.button2, R.id.button1, R.id.markForLaterButton, R.id.markCompletedButton, R.id.button3)
                .map { root.findViewById<View>(it)!! }.filter { it.visibility == View.VISIBLE })
            .map { span(root, it) }
        // Every span must be non-empty, and each view must start below the last pixel of the one
        // before it. For example, 0..99 followed by 100..179 passes, but 0..99 followed by 90..179
        // fails.
        assertTrue(spans.toString(), spans.all { !it.isEmpty() } && spans.zipWithNext().all { (a, b) -> b.first > a.last })
        checkOut.performClick()
        shown<CheckoutSuccessFragment>(checkout)
        // After a single checkout, the count button shows the visit's total in parentheses.
        assertTrue(checkout.binding.checkedOutCountButton.text.contains("(1)"))
    }

    /** An item already out: the error screen and its details; backing out of both, the camera scans again. */
    @Test
    fun itemAlreadyOutGoesToTheErrorScreenAndItsDetails() {
        val checkout = openCheckout()
        // This barcode is one the server reports as already out.
        scan(checkout, "31000000000101")
        shown<BibActionBottomSheet>(checkout).requireView().findViewById<View>(R.id.button2)!!.performClick()
        val error = shown<CheckoutErrorFragment>(checkout)
        // The words are on the button, which takes their height.
        val button = error.requireView().findViewById<View>(R.id.viewErrorButton)!!
        // A non-zero height, with the label among the button's own texts, shows that the words sit
        // inside the button.
        assertTrue(button.height > 0 && texts(button).contains("View error details"))
        button.performClick()
        val details = shown<CheckoutErrorDetailFragment>(error)
        assertEquals("Item 31000000000101 is already checked out.", details.binding.errorDetail.text.toString())
        assertEquals("Error details", details.binding.toolbar.title.toString())
        // The back key on each in turn.
        details.requireDialog().cancel()
        idle()
        error.requireDialog().cancel()
        idle()
        // The error screen must be gone both as a fragment object and from checkout's child
        // manager.
        assertTrue("the error screen stays", !error.isAdded && checkout.childFragmentManager.fragments.none { it is CheckoutErrorFragment })
        // Scanning is enabled again once both screens are gone.
        assertEquals(true, checkout.checkoutViewModel.scanButtonEnabled.value)
    }

    /** The manual entry screen from the toolbar, with [barcode] typed and sent. */
    private fun typeBarcode(checkout: CheckoutFragment, barcode: String): ManualCheckoutFragment {
        // Fires the toolbar's manual-entry item as a tap would.
        checkout.binding.toolbar.menu.performIdentifierAction(R.id.action_checkout_manual_entry, 0)
        val manual = shown<ManualCheckoutFragment>(checkout)
        manual.binding.idInput.setText(barcode)
        // IME_ACTION_DONE submits the entry as the keyboard's done key would; no separate button
        // is pressed.
        manual.binding.idInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
        return manual
    }

    /** Manual entry's back arrow closes it, back to the camera. */
    @Test
    fun manualEntrysArrowClosesIt() {
        val checkout = openCheckout()
        checkout.binding.toolbar.menu.performIdentifierAction(R.id.action_checkout_manual_entry, 0)
        val manual = shown<ManualCheckoutFragment>(checkout)
        // The toolbar's up arrow, found by MainTabs, is clicked directly.
        MainTabs.navigationButton(manual.binding.toolbar).performClick()
        idle()
        assertTrue(!manual.isAdded && checkout.childFragmentManager.fragments.none { it is ManualCheckoutFragment })
    }

    /** Typing the barcode instead: the manual entry screen finds the item and checks it out; on a phone the
     *  success dialog shows its message whole. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun typedBarcodeIsCheckedOut() {
        val checkout = openCheckout()
        // The padded entry must still find the item and reach the bib action sheet.
        val manual = typeBarcode(checkout, " 31000000000031 ")
        shown<BibActionBottomSheet>(manual).requireView().findViewById<View>(R.id.button2)!!.performClick()
        val success = shown<CheckoutSuccessFragment>(checkout)
        assertEquals(1, checkout.checkoutViewModel.getCheckedOutCount())
        idle()
        val title = success.requireView().findViewById<TextView>(R.id.titleText)!!
        // The test runs on a 360 x 640 dp xhdpi screen with native rendering, so the text layout
        // is real. The title must be non-blank and take at most two lines.
        assertTrue("${title.text}: ${title.layout?.lineCount} lines", title.text.isNotBlank() && title.layout.lineCount <= 2)
    }

    /** A typed barcode of an item already out: the manual entry screen hands on to the error screen. */
    @Test
    fun typedItemAlreadyOutGoesToTheErrorScreen() {
        val checkout = openCheckout()
        val manual = typeBarcode(checkout, "31000000000101")
        shown<BibActionBottomSheet>(manual).requireView().findViewById<View>(R.id.button2)!!.performClick()
        shown<CheckoutErrorFragment>(checkout)
        assertEquals(0, checkout.checkoutViewModel.getCheckedOutCount())
    }

    /** A typed barcode of no item: the manual entry screen says it was not found and stays open. */
    @Test
    fun typedUnknownBarcodeIsReportedNotFound() {
        val checkout = openCheckout()
        val manual = typeBarcode(checkout, "31000000009999")
        // Each poll reads the manual screen's snackbar, taking its text only once it is shown. The
        // text view is found by the material library's snackbar id.
        val text = awaitMain("not-found message") { manual.snackbar!!.takeIf { it.isShown }?.view?.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() }
        // The expected text comes from the view model's strings, so the check follows whatever
        // wording the app is configured with.
        assertEquals(checkout.checkoutViewModel.getString(app.strings.CheckoutStringKey.CHECKOUT_BARCODE_ERROR.key), text)
        assertTrue(manual.isAdded)
    }

    /** The item count opens this visit's list: how many items, for whom, and each item with its 80 x 120 dp cover and its title whole. */
    @Test
    @Config(qualifiers = "xhdpi")
    fun itemCountShowsTheVisitsItems() {
        val checkout = openCheckout()
        scan(checkout, "31000000000031")
        shown<BibActionBottomSheet>(checkout).requireView().findViewById<View>(R.id.button2)!!.performClick()
        // The success dialog is dismissed and the looper idled before the count button is clicked.
        shown<CheckoutSuccessFragment>(checkout).dismiss()
        idle()
        checkout.binding.checkedOutCountButton.performClick()
        val list = shown<CheckedOutItemsFragment>(checkout)
        val count = list.requireView().findViewById<TextView>(R.id.textView)!!.text.toString()
        // The header must state the single item and the signed-in patron's name.
        assertTrue(count, count.contains("1 item checked out") && count.contains("Alex Morgan"))
        val recycler = list.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        val rows = MainTabs.shownTexts(recycler)
        assertTrue(rows.toString(), rows.contains("The Salt Road"))
        assertEquals(View.VISIBLE, recycler.getChildAt(0).visibility)
        val cover = recycler.getChildAt(0).findViewById<View>(R.id.coverImage)!!
        // At xhdpi one dp is two pixels, so the 80 x 120 dp cover must measure 160 x 240 px.
        assertEquals(listOf(160, 240), listOf(cover.width, cover.height))
        val title = recycler.getChildAt(0).findViewById<TextView>(R.id.format)!!
        // The title text and a line count of 1 are compared together as one pair.
        assertEquals("The Salt Road" to 1, title.text.toString() to title.lineCount)
    }

    /** Help shows in landscape: it explains how to scan. */
    @Test
    @Config(qualifiers = "land")
    fun helpExplainsScanning() {
        val checkout = openCheckout()
        checkout.binding.toolbar.menu.performIdentifierAction(R.id.action_help, 0)
        idle()
        // Help is read from the whole decor view of the latest dialog, and it must include the
        // view model's checkout success text.
        val help = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(help.toString(), help.contains(checkout.checkoutViewModel.checkoutSuccessText.value))
    }

    /** Leaving after a checkout asks first; Finish shows the visit's summary, whose Done leaves checkout. */
    @Test
    fun leavingAsksThenShowsTheFinishSummary() {
        val checkout = openCheckout()
        scan(checkout, "31000000000031")
        shown<BibActionBottomSheet>(checkout).requireView().findViewById<View>(R.id.button2)!!.performClick()
        shown<CheckoutSuccessFragment>(checkout).dismiss()
        idle()
        checkout.binding.checkedOutDescriptionButton.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        shown<CheckoutFinishFragment>(checkout).requireView().findViewById<View>(R.id.confirmButton)!!.performClick()
        // The test waits until checkout is no longer added, which is what Done does.
        awaitMain("checkout left") { true.takeIf { !checkout.isAdded } }
    }

    /** An item already checked out in this visit is not looked up again: the snackbar says so. */
    @Test
    fun sameItemTwiceIsReportedAlreadyCheckedOut() {
        val checkout = openCheckout()
        scan(checkout, "31000000000031")
        shown<BibActionBottomSheet>(checkout).requireView().findViewById<View>(R.id.button2)!!.performClick()
        shown<CheckoutSuccessFragment>(checkout).dismiss()
        idle()
        // No bib action sheet is awaited after this second scan; the snackbar is read as soon as
        // scan has idled.
        scan(checkout, "31000000000031")
        val text = checkout.snackbar!!.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!.text.toString()
        assertTrue(checkout.snackbar!!.isShown)
        assertEquals(checkout.checkoutViewModel.getString(app.strings.CheckoutStringKey.CHECKOUT_ERROR_ALREADY_CHECKED_OUT_TEXT.key), text)
    }
}
