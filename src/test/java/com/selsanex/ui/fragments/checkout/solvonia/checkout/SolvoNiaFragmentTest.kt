/*
 * Drives RFID self-checkout, where item tags are held to the phone over NFC. start sets the rule's
 * server to the RFID read method and gives Robolectric an NFC adapter and the NFC system feature,
 * so home's checkout button opens SolvoNiaFragment. Tests tap the fragment's action button to move
 * its view model through CheckoutState steps, hold BlockDumpTag objects as discovered tags, and
 * read the texts of the latest dialog. A successful item goes from ScanningState to
 * CheckedOutState. It then moves to ProcessingState while the same tag is held again, and ends in
 * PendingState with the tag's AFI rewritten.
 */
package com.selsanex.ui.fragments.checkout.solvonia.checkout

import android.content.Context
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import app.solvonia.CheckoutState
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.selsanex.surreypl.R
import com.selsanex.ui.activities.main.MainActivity
import com.selsanex.ui.fragments.checkout.solvonia.help.CheckoutHelpFragment
import com.selsanex.ui.fragments.mainfragments.MainTabs
import com.selsanex.ui.fragments.mainfragments.MainTabs.Companion.await
import com.selsanex.ui.fragments.mainfragments.MainTabs.Companion.texts
import com.selsanex.ui.fragments.mainfragments.ServerRule
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment
import nfcvtag.BlockDumpTag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNfcAdapter

/** RFID self-checkout from home's checkout button, with item tags held to the phone over NFC. */
@RunWith(RobolectricTestRunner::class)
class SolvoNiaFragmentTest {
    @get:Rule val running = ServerRule()
    /**
     * This field is set only by openRfid; hold and the adapter calls read it, so openRfid must run
     * first.
     */
    private lateinit var main: MainActivity
    /**
     * itemTag uses this UID, while the mismatch test builds its other tag with a different UID and
     * barcode.
     */
    private val uid = byteArrayOf(0x11, 0x22, 0x33, 0x44, 0x55, 0x66, 0x07, 0xE0.toByte())

    @Before
    fun start() {
        // Set in the @Before method, before any activity starts.
        running.server.setItemReadMethod("RFID")
        // The hardware flag and the package manager feature together let
        // NfcAdapter.getDefaultAdapter return an adapter in these tests.
        ShadowNfcAdapter.setNfcHardwareExists(true)
        val context = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
    }

    /**
     * Read afresh at each call, because a new dialog may have replaced the previous one.
     */
    private fun dialogTexts() = texts(ShadowDialog.getLatestDialog().window!!.decorView)

    /** A saved login, the tabs, then home's checkout button: the library reads items by RFID. */
    private fun openRfid(nfcOn: Boolean = true): SolvoNiaFragment {
        // The MainTabs activity is kept in main for the later NFC adapter calls.
        val tabs = MainTabs().also { main = it.activity }
        // The adapter's enabled flag is set before checkout opens, so the reader sees NFC on or
        // off from the start.
        shadowOf(NfcAdapter.getDefaultAdapter(main)).setEnabled(nfcOn)
        val home = tabs.host.childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        home.fragmentBinding!!.footer.checkoutImageButton.performClick()
        var rfid: SolvoNiaFragment? = null
        // The also call captures the fragment, because await's block returns only a Boolean; the
        // wait also requires the fragment's view to exist.
        await { tabs.host.childFragmentManager.fragments.filterIsInstance<SolvoNiaFragment>().firstOrNull()?.also { rfid = it }?.view != null }
        return rfid!!
    }

    /**
     * Each step in these tests is advanced through this one button.
     */
    private fun SolvoNiaFragment.button(): View = requireView().findViewById<View>(R.id.actionButton)!!

    /**
     * Dispatches the tag through the shadow of the default adapter, as if it were held to the
     * phone.
     */
    private fun hold(tag: BlockDumpTag) = shadowOf(NfcAdapter.getDefaultAdapter(main)).dispatchTagDiscovered(tag.toTag())

    /** An ISO 28560-3 item tag: one part, the item's barcode, security on (AFI 0x07). */
    private fun itemTag(barcode: String, parts: Byte = 1) =
        BlockDumpTag(uid, (byteArrayOf(0x11, parts, 0x01) + barcode.toByteArray()).copyOf(32), 4, 0x07)

    @Test
    fun aTagIsReadItsItemCheckedOutAndItsSecurityCleared() {
        val rfid = openRfid()
        // The first tap starts scanning and shows a dialog with a Cancel button.
        rfid.button().performClick()
        assertEquals(CheckoutState.ScanningState, rfid.viewModel.checkoutStep.value)
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Cancel"))

        // The payload is three header bytes plus 14 barcode bytes, padded by copyOf with zeros up
        // to 32.
        val tag = itemTag("31000000000031")
        hold(tag)
        await { rfid.viewModel.checkoutStep.value == CheckoutState.CheckedOutState }
        assertEquals(CheckoutState.CheckedOutState, rfid.viewModel.checkoutStep.value)

        // In CheckedOutState, the same button starts processing, which waits for the tag to be
        // held again.
        rfid.button().performClick()
        assertEquals(CheckoutState.ProcessingState, rfid.viewModel.checkoutStep.value)
        // Holding the same tag lets processing write to it, and the tag object records its new
        // AFI.
        hold(tag)
        await { rfid.viewModel.checkoutStep.value == CheckoutState.PendingState }
        assertEquals(0xC2, tag.afi)
        assertEquals(1, rfid.viewModel.checkedOutItemsList.value!!.size)

        // With an item out, the toolbar's back asks before leaving; confirming closes the reader.
        MainTabs.navigationButton(rfid.requireView().findViewById<Toolbar>(R.id.toolbar)!!).performClick()
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Leave checkout?"))
        // The positive button confirms leaving.
        press(WhichButton.POSITIVE)
        await { !rfid.isAdded }
    }

    private fun press(which: WhichButton) = (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(which).performClick()

    private val SolvoNiaFragment.step get() = viewModel.checkoutStep.value

    @Test
    fun anUndecodableTagAnItemOutAlreadyAndOnePartOfASetAreRefusedWithTheirMessages() {
        val rfid = openRfid()
        rfid.button().performClick()
        // A payload of zero bytes only; the test expects the read-failure message and ErrorState.
        hold(BlockDumpTag(uid, ByteArray(32), 4, 0x07))
        await { dialogTexts().contains("The barcode could not be read. Please try again.") }
        assertEquals(CheckoutState.ErrorState, rfid.step)

        // Scanning again reads the next tag: an item that is out already.
        press(WhichButton.POSITIVE)
        assertEquals(CheckoutState.ScanningState, rfid.step)
        // No tap is needed here, because the positive press already resumed scanning.
        hold(itemTag("31000000000101"))
        await { rfid.step == CheckoutState.ErrorState }
        assertTrue(dialogTexts().toString(), dialogTexts().any { it.contains("is already checked out") })

        // From ErrorState, a tap on the action button starts a new scan.
        rfid.button().performClick()
        // parts = 2 puts 2 in the second header byte, which the reader refuses with the set
        // message.
        hold(itemTag("31000000000031", parts = 2))
        await { rfid.step == CheckoutState.ErrorState }
        assertTrue(dialogTexts().contains("This item is part of a set. Please ask library staff for help."))
    }

    @Test
    fun withNfcOffItsSettingsAreOfferedAndCancellingAReadStopsIt() {
        val rfid = openRfid(nfcOn = false)
        rfid.button().performClick()
        assertTrue(dialogTexts().contains("Turn on NFC"))
        // On the NFC-off dialog, the positive button starts the system NFC settings screen, and
        // the reader is left in ErrorState.
        press(WhichButton.POSITIVE)
        assertEquals(Settings.ACTION_NFC_SETTINGS, shadowOf(main).nextStartedActivity.action)
        assertEquals(CheckoutState.ErrorState, rfid.step)

        shadowOf(NfcAdapter.getDefaultAdapter(main)).setEnabled(true)
        rfid.button().performClick()
        assertTrue(dialogTexts().contains("scanning the item"))
        // The negative button cancels the read, and a tag held afterwards changes nothing.
        press(WhichButton.NEGATIVE)
        assertEquals(CheckoutState.ErrorState, rfid.step)
        hold(itemTag("31000000000031"))
        // Idling runs any work the tag dispatch posted, so the state is checked after that work
        // has run.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CheckoutState.ErrorState, rfid.step)
    }

    @Test
    fun anotherTagHeldToClearTheSecurityIsNotMatchedAndTheItemsTagIsScannedAgain() {
        val rfid = openRfid()
        rfid.button().performClick()
        val tag = itemTag("31000000000031")
        hold(tag)
        await { rfid.step == CheckoutState.CheckedOutState }
        rfid.button().performClick()
        assertTrue(dialogTexts().containsAll(listOf("Scan again?", "Keep holding your phone near the tag while the security tag is deactivated.")))

        // Built like itemTag but with a different UID and a different barcode.
        hold(BlockDumpTag(byteArrayOf(1, 2, 3, 4, 5, 6, 7, 0xE0.toByte()), (byteArrayOf(0x11, 1, 1) + "31000000000049".toByteArray()).copyOf(32), 4, 0x07))
        await { dialogTexts().contains("This tag does not match the item you scanned.") }
        // Positive retries: the step returns to ProcessingState, so the original tag can still be
        // written.
        press(WhichButton.POSITIVE)
        assertEquals(CheckoutState.ProcessingState, rfid.step)
        hold(tag)
        await { rfid.step == CheckoutState.PendingState }
        assertEquals(0xC2, tag.afi)
    }

    @Test
    fun helpShowsTheLibrarysHelpTextsAndClosesBackToTheReader() {
        val rfid = openRfid()
        // Help opens in the same manager as the reader, so both are looked for there.
        val host = rfid.parentFragmentManager
        rfid.requireView().findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.action_help, 0)
        var help: CheckoutHelpFragment? = null
        await { host.fragments.filterIsInstance<CheckoutHelpFragment>().firstOrNull()?.also { help = it }?.view != null }
        val shown = texts(help!!.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Every item has a tag inside its cover.", "Hold the phone flat on the tag until it buzzes.")))

        // Help's up arrow removes help and leaves the reader in the manager.
        MainTabs.navigationButton(help!!.requireView().findViewById<Toolbar>(R.id.toolbar)!!).performClick()
        await { host.fragments.none { it is CheckoutHelpFragment } }
        assertTrue(host.fragments.contains(rfid) && host.fragments.none { it is CheckoutHelpFragment })
    }
}
