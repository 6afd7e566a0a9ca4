package com.selsanex.ui.fragments.checkout.solvonia.checkout

import com.selsanex.ui.fragments.mainfragments.MainTabs
import android.content.Context
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.solvonia.CheckoutState
import com.selsanex.surreypl.R
import com.selsanex.ui.activities.main.MainActivity
import com.selsanex.ui.activities.splash.SplashActivity
import com.selsanex.ui.fragments.checkout.solvonia.help.CheckoutHelpFragment
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment
import libraryserver.LibraryServer
import nfcvtag.BlockDumpTag
import android.provider.Settings
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNfcAdapter
import storage.AndroidKeyStoreStandIn
import storage.Credential
import storage.CredentialStoreImpl

/** RFID self-checkout from home's checkout button, with item tags held to the phone over NFC. */
@RunWith(RobolectricTestRunner::class)
class SolvoNiaFragmentTest {
    private lateinit var server: LibraryServer
    private lateinit var main: MainActivity
    private val uid = byteArrayOf(0x11, 0x22, 0x33, 0x44, 0x55, 0x66, 0x07, 0xE0.toByte())

    @Before
    fun start() {
        AndroidKeyStoreStandIn.install()
        server = LibraryServer.start(0)
        server.setItemReadMethod("RFID")
        System.setProperty("library.server.url", server.baseUrl())
        ShadowNfcAdapter.setNfcHardwareExists(true)
        val context = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
    }

    @After
    fun stop() = server.close()

    private fun idleUntil(done: () -> Boolean) {
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun dialogTexts() = texts(ShadowDialog.getLatestDialog().window!!.decorView)

    /** A saved login, the tabs, then home's checkout button: the library reads items by RFID. */
    private fun openRfid(nfcOn: Boolean = true): SolvoNiaFragment {
        val intent = MainTabs.savedLoginIntent("29065000123456", "1234")
        main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().visible().get()
        shadowOf(NfcAdapter.getDefaultAdapter(main)).setEnabled(nfcOn)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val home = host.childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        home.fragmentBinding!!.footer.checkoutImageButton.performClick()
        var rfid: SolvoNiaFragment? = null
        idleUntil { host.childFragmentManager.fragments.filterIsInstance<SolvoNiaFragment>().firstOrNull()?.also { rfid = it }?.view != null }
        return rfid!!
    }

    private fun SolvoNiaFragment.button(): View = requireView().findViewById<View>(R.id.actionButton)!!

    private fun hold(tag: BlockDumpTag) = shadowOf(NfcAdapter.getDefaultAdapter(main)).dispatchTagDiscovered(tag.toTag())

    /** An ISO 28560-3 item tag: one part, the item's barcode, security on (AFI 0x07). */
    private fun itemTag(barcode: String, parts: Byte = 1) =
        BlockDumpTag(uid, (byteArrayOf(0x11, parts, 0x01) + barcode.toByteArray()).copyOf(32), 4, 0x07)

    @Test
    fun aTagIsReadItsItemCheckedOutAndItsSecurityCleared() {
        val rfid = openRfid()
        rfid.button().performClick()
        assertEquals(CheckoutState.ScanningState, rfid.viewModel.checkoutStep.value)
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Cancel"))

        val tag = itemTag("31000000000031")
        hold(tag)
        idleUntil { rfid.viewModel.checkoutStep.value == CheckoutState.CheckedOutState }
        assertEquals(CheckoutState.CheckedOutState, rfid.viewModel.checkoutStep.value)

        rfid.button().performClick()
        assertEquals(CheckoutState.ProcessingState, rfid.viewModel.checkoutStep.value)
        hold(tag)
        idleUntil { rfid.viewModel.checkoutStep.value == CheckoutState.PendingState }
        assertEquals(0xC2, tag.afi)
        assertEquals(1, rfid.viewModel.checkedOutItemsList.value!!.size)
    }

    private fun press(which: WhichButton) = (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(which).performClick()

    private val SolvoNiaFragment.step get() = viewModel.checkoutStep.value

    @Test
    fun anUndecodableTagAnItemOutAlreadyAndOnePartOfASetAreRefusedWithTheirMessages() {
        val rfid = openRfid()
        rfid.button().performClick()
        hold(BlockDumpTag(uid, ByteArray(32), 4, 0x07))
        idleUntil { dialogTexts().contains("The barcode could not be read. Please try again.") }
        assertEquals(CheckoutState.ErrorState, rfid.step)

        // Scanning again reads the next tag: an item that is out already.
        press(WhichButton.POSITIVE)
        assertEquals(CheckoutState.ScanningState, rfid.step)
        hold(itemTag("31000000000101"))
        idleUntil { rfid.step == CheckoutState.ErrorState }
        assertTrue(dialogTexts().toString(), dialogTexts().any { it.contains("is already checked out") })

        rfid.button().performClick()
        hold(itemTag("31000000000031", parts = 2))
        idleUntil { rfid.step == CheckoutState.ErrorState }
        assertTrue(dialogTexts().contains("This item is part of a set. Please ask library staff for help."))
    }

    @Test
    fun withNfcOffItsSettingsAreOfferedAndCancellingAReadStopsIt() {
        val rfid = openRfid(nfcOn = false)
        rfid.button().performClick()
        assertTrue(dialogTexts().contains("Turn on NFC"))
        press(WhichButton.POSITIVE)
        assertEquals(Settings.ACTION_NFC_SETTINGS, shadowOf(main).nextStartedActivity.action)
        assertEquals(CheckoutState.ErrorState, rfid.step)

        shadowOf(NfcAdapter.getDefaultAdapter(main)).setEnabled(true)
        rfid.button().performClick()
        assertTrue(dialogTexts().contains("scanning the item"))
        press(WhichButton.NEGATIVE)
        assertEquals(CheckoutState.ErrorState, rfid.step)
        hold(itemTag("31000000000031"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CheckoutState.ErrorState, rfid.step)
    }

    @Test
    fun anotherTagHeldToClearTheSecurityIsNotMatchedAndTheItemsTagIsScannedAgain() {
        val rfid = openRfid()
        rfid.button().performClick()
        val tag = itemTag("31000000000031")
        hold(tag)
        idleUntil { rfid.step == CheckoutState.CheckedOutState }
        rfid.button().performClick()
        assertTrue(dialogTexts().containsAll(listOf("Scan again?", "Keep holding your phone near the tag while the security tag is deactivated.")))

        hold(BlockDumpTag(byteArrayOf(1, 2, 3, 4, 5, 6, 7, 0xE0.toByte()), (byteArrayOf(0x11, 1, 1) + "31000000000049".toByteArray()).copyOf(32), 4, 0x07))
        idleUntil { dialogTexts().contains("This tag does not match the item you scanned.") }
        press(WhichButton.POSITIVE)
        assertEquals(CheckoutState.ProcessingState, rfid.step)
        hold(tag)
        idleUntil { rfid.step == CheckoutState.PendingState }
        assertEquals(0xC2, tag.afi)
    }

    @Test
    fun helpShowsTheLibrarysHelpTextsAndClosesBackToTheReader() {
        val rfid = openRfid()
        val host = rfid.parentFragmentManager
        rfid.requireView().findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.action_help, 0)
        var help: CheckoutHelpFragment? = null
        idleUntil { host.fragments.filterIsInstance<CheckoutHelpFragment>().firstOrNull()?.also { help = it }?.view != null }
        val shown = texts(help!!.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Every item has a tag inside its cover.", "Hold the phone flat on the tag until it buzzes.")))

        help!!.requireView().findViewById<Toolbar>(R.id.toolbar)!!.touchables.filterIsInstance<ImageButton>().single().performClick()
        idleUntil { host.fragments.none { it is CheckoutHelpFragment } }
        assertTrue(host.fragments.contains(rfid) && host.fragments.none { it is CheckoutHelpFragment })
    }
}
