package app.checkedout.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di.StorageModule
import app.librarycard.CardApp
import app.userswitch.UserSwitchFragment
import app.userswitch.UserSwitchFragment2
import barcode.BarcodeFormat
import barcode.BarcodeWriterImpl
import camerafeed.ImageFrames
import com.selsanex.database.repositories.CardsDataSource
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.checkout.CheckoutFragment
import com.selsanex.ui.fragments.mainfragments.MainTabs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.afollestad.materialdialogs.MaterialDialog
import org.robolectric.shadows.ShadowDialog
import ui.bibactions.BibActionBottomSheet

/** The visit's checked-out list switches account from its toolbar, as on the other tabs. */
@RunWith(RobolectricTestRunner::class)
class VisitListAccountSwitchTest {
    @get:Rule val app = CardApp()
    private val store by lazy { CardsDataSource(StorageModule.provideCardDao(StorageModule.provideCardsDatabase(ApplicationProvider.getApplicationContext<Context>()))) }

    private inline fun <reified T : Fragment> shown(fragment: Fragment): T {
        var found: T? = null
        MainTabs.await {
            found = (fragment.childFragmentManager.fragments + fragment.parentFragmentManager.fragments).filterIsInstance<T>().firstOrNull()
            found != null
        }
        return found!!
    }

    /** The app with two cards of one patron, then home's checkout button. */
    private fun scanner(): CheckoutFragment {
        app.start(CardApp.SECOND_CARD)
        app.home.fragmentBinding!!.footer.checkoutImageButton.performClick()
        var checkout: CheckoutFragment? = null
        MainTabs.await { checkout = app.host.childFragmentManager.fragments.filterIsInstance<CheckoutFragment>().firstOrNull(); checkout?.scanner != null }
        return checkout!!
    }

    /** One item checked out, then the item count's list of this visit. */
    private fun visitList(): CheckedOutItemsFragment {
        val checkout = scanner()
        ImageFrames.feed(checkout.scanner!!.ImageAnalyzer(), BarcodeWriterImpl().encode("31000000000031", BarcodeFormat.CODE_128, 640, 240))
        shown<BibActionBottomSheet>(checkout).requireView().findViewById<View>(R.id.button2)!!.performClick()
        shown<CheckoutSuccessFragment>(checkout).dismiss()
        MainTabs.idle()
        checkout.binding.checkedOutCountButton.performClick()
        return shown(checkout)
    }

    private fun count(list: CheckedOutItemsFragment) = list.binding.textView.text.toString()

    private fun snackbar(screen: Fragment) =
        screen.requireView().rootView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /** Taps the toolbar's [avatar], then the sheet's row of the card not in use; returns that card's barcode. */
    private fun pickTheOtherCard(list: Fragment, avatar: View = (list as CheckedOutItemsFragment).findActionSwitchItem(list.binding.toolbar).actionView!!): String {
        avatar.performClick()
        val other = store.getAllCards().first { !it.isDefault }
        var rows: RecyclerView? = null
        MainTabs.await { rows = shown<UserSwitchFragment>(list).view?.findViewById(R.id.recyclerView); rows?.adapter?.itemCount == 2 }
        MainTabs.shownTexts(rows!!)
        rows!!.getChildAt(store.getAllCards().indexOf(other)).performClick()
        return other.barcode
    }

    @Test
    fun pickingTheOtherAccountShowsItsListAndSaysTheCardChanged() {
        val list = visitList()
        val shownLists = mutableListOf<Int>()
        list.getDisplayViewModel().displayItems.observeForever { shownLists += it.size }
        assertTrue(count(list), count(list).startsWith("1 item"))

        val other = pickTheOtherCard(list)

        MainTabs.await { shownLists.size > 1 && snackbar(list) != null }
        assertEquals(other, store.getDefaultCard()!!.barcode)
        // The list was shown again for the picked account: both cards are the same patron's, whose item it keeps.
        assertEquals(listOf(1, 1), shownLists)
        assertEquals(list.libraryCardViewModel.getCardChangedMessage(), snackbar(list))
    }

    /** A card whose PIN no longer works: the dialog says to log in again, and the account in use stays. */
    @Test
    fun aRefusedCardIsExplainedInADialog() {
        val list = visitList()
        store.saveCard(store.getAllCards().first { !it.isDefault }.copy(passwordKey = "0000"))
        val inUse = store.getDefaultCard()!!.barcode

        pickTheOtherCard(list)
        MainTabs.await { ShadowDialog.getLatestDialog() is MaterialDialog }

        val texts = MainTabs.texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(texts.toString(), "Please log in again to use this card." in texts)
        assertEquals(inUse, store.getDefaultCard()!!.barcode)
    }

    /** A switch the server can't answer: the error shows in a snackbar over the list. */
    @Test
    fun aFailedSwitchShowsItsError() {
        val list = visitList()
        val inUse = store.getDefaultCard()!!.barcode
        app.server.setMaintenance(true)

        pickTheOtherCard(list)
        MainTabs.await { snackbar(list) != null }

        assertEquals("The library card could not be switched. Please try again.", snackbar(list))
        assertEquals(inUse, store.getDefaultCard()!!.barcode)
    }

    /** The scanner screen's own avatar switches the account the same way. */
    @Test
    fun theScannersAvatarSwitchesTheAccount() {
        val checkout = scanner()
        val other = pickTheOtherCard(checkout, checkout.findSwitchMenuItem(checkout.binding.toolbar).actionView!!)

        MainTabs.await { store.getDefaultCard()!!.barcode == other && snackbar(checkout) == checkout.libraryCardViewModel.switchMessage.value }
        assertEquals(other, store.getDefaultCard()!!.barcode)
    }

    /** In landscape the avatar opens the account dialog, whose pick switches the same way, on the list and on the scanner. */
    @Test
    @Config(qualifiers = "land")
    fun inLandscapeTheAccountIsPickedInADialog() {
        val list = visitList()
        pickInTheDialog(list.findActionSwitchItem(list.binding.toolbar).actionView!!) { list.dialog }
        assertTrue(list.bottomSheet == null)

        val checkout = list.requireParentFragment() as CheckoutFragment
        list.dismiss()
        pickInTheDialog(checkout.findSwitchMenuItem(checkout.binding.toolbar).actionView!!) { checkout.checkoutDialog as UserSwitchFragment2? }
        assertTrue(checkout.bottomSheet == null)
    }

    /** Taps [avatar], picks the card not in use in the [dialog] that opens, and waits for the switch and the dialog to close. */
    private fun pickInTheDialog(avatar: View, dialog: () -> UserSwitchFragment2?) {
        avatar.performClick()
        val other = store.getAllCards().first { !it.isDefault }
        var rows: RecyclerView? = null
        MainTabs.await { rows = dialog()?.view?.findViewById(R.id.recyclerView); rows?.adapter?.itemCount == 2 }
        MainTabs.shownTexts(rows!!)
        rows!!.getChildAt(store.getAllCards().indexOf(other)).performClick()
        MainTabs.await { store.getDefaultCard()!!.barcode == other.barcode && dialog()!!.dialog?.isShowing != true }
    }
}
