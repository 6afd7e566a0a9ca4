/*
 * Exercises the library card screen inside the running app that the CardApp rule starts with one
 * or two saved cards. Helpers find a card's resumed page in the pager, open its sheet from the use
 * row, confirm the latest MaterialDialog and read the snackbar text. The tests cover display,
 * closing, adding a card through the login dialog and its side screens, the card limit, using and
 * removing cards from sheets and dialogs, and logging out. Results are read both from the view
 * model and straight from the cards database through store.
 */
package com.selsanex.ui.fragments.librarycard

import android.content.Context
import android.view.View
import android.view.WindowManager
import com.selsanex.ui.fragments.mainfragments.MainTabs
import android.widget.TextView
import java.text.SimpleDateFormat
import androidx.test.core.app.ApplicationProvider
import app.di.StorageModule
import app.librarycard.AccountSwitchFragment
import app.librarycard.CardApp
import app.librarycard.CardApp.Companion.FIRST
import app.librarycard.CardApp.Companion.SECOND
import app.librarycard.CardApp.Companion.SECOND_CARD
import app.librarycard.CardApp.Companion.settle
import app.librarycard.CardActionSheetFragment
import app.librarycard.CardSheetFragment
import app.ui.clicks.ActionClickListener
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.selsanex.database.repositories.CardsDataSource
import com.selsanex.surreypl.R
import androidx.fragment.app.DialogFragment
import com.selsanex.ui.fragments.mainfragments.search.barcode.BarcodeScannerFragment
import com.selsanex.ui.fragments.mainfragments.search.barcode.BarcodeScannerFragmentTest
import com.selsanex.ui.fragments.onboarding.forgotpassword.ForgotPasswordFragment
import com.selsanex.ui.fragments.onboarding.login.LoginFragment
import com.selsanex.ui.fragments.onboarding.syreno.SyreNoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The card screen's jobs, from the home footer's card button of the running app. */
@RunWith(RobolectricTestRunner::class)
class LibraryCardFragmentTest {
    @get:Rule val app = CardApp()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Built lazily from StorageModule's card database for the test context. Tests use it to seed
     * cards before opening the screen and to check storage afterwards without going through the
     * view model.
     */
    private val store by lazy { CardsDataSource(StorageModule.provideCardDao(StorageModule.provideCardsDatabase(context))) }

    /**
     * Barcodes in the view model's order; page relies on this order matching the pager's page
     * order.
     */
    private fun barcodes(screen: LibraryCardFragment) = screen.viewModel.cards.value!!.map { it.barcode }

    /**
     * Presses the positive button of the most recent dialog; the cast fails the test if that
     * dialog is not a MaterialDialog.
     */
    private fun confirm() = (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()

    /**
     * Searched from the window's root view rather than the binding root; the result is null when
     * no snackbar is shown.
     */
    private fun snackbar(screen: LibraryCardFragment) =
        screen.binding.root.rootView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /** The page of the card with [barcode], once it has resumed. */
    private fun page(screen: LibraryCardFragment, barcode: String): AccountSwitchFragment {
        // An unknown barcode gives index -1, and then no matching page is found.
        screen.binding.pager.currentItem = barcodes(screen).indexOf(barcode)
        var page: AccountSwitchFragment? = null
        settle {
            // Several page fragments can exist at once, so only the resumed one that holds this
            // card counts.
            page = screen.childFragmentManager.fragments.filterIsInstance<AccountSwitchFragment>()
                .firstOrNull { it.libraryCard?.barcode == barcode && it.isResumed }
            page != null
        }
        return page!!
    }

    /** The sheet of the card with [barcode], opened from its page's use row. */
    private fun sheet(screen: LibraryCardFragment, barcode: String): CardSheetFragment {
        val page = page(screen, barcode)
        page.requireView().findViewById<View>(R.id.selectLayout)!!.performClick()
        settle(100)
        // The sheet is added to the page's own child fragment manager; single requires exactly one
        // there.
        return page.childFragmentManager.fragments.filterIsInstance<CardSheetFragment>().single()
    }

    @Test
    fun cardScreenShowsEachSavedCardAtFullBrightness() {
        val screen = app.start(SECOND_CARD).cardScreen()

        assertEquals(2, screen.binding.pager.adapter!!.itemCount)
        assertEquals(listOf(FIRST, SECOND), barcodes(screen))
        // The card screen is a dialog fragment, and its window's brightness attribute must be the
        // full override.
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL, screen.dialog!!.window!!.attributes.screenBrightness)
        val page = screen.childFragmentManager.fragments.filterIsInstance<AccountSwitchFragment>().first { it.isResumed }
        val expiry = page.requireView().findViewById<TextView>(R.id.detailText)!!.text.toString()
        // Only the year of the card's expiry date is compared, as the end of detailText; the text
        // itself is the failure message.
        assertTrue(expiry, expiry.endsWith(SimpleDateFormat("yyyy").format(page.libraryCard!!.expiryDate!!)))
    }

    @Test
    fun theBarsCloseButtonClosesTheCardScreen() {
        val screen = app.start().cardScreen()
        val toolbar = screen.binding.toolbar
        // The navigation button must be described as Close before it is pressed.
        MainTabs.navigationButton(toolbar).also { assertEquals("Close", it.contentDescription) }.performClick()
        settle(100)
        assertEquals(R.id.bottom_navigation_home, app.host.navController.currentDestination?.id)
        // isAdded being false shows the dialog fragment was removed, not merely hidden.
        assertFalse(screen.isAdded)
    }

    /** The card screen's "Add a library card": a login over it. */
    private fun addCard(screen: LibraryCardFragment): LoginFragment {
        screen.binding.primaryButton!!.performClick()
        settle(100)
        // The login opens as a dialog fragment in the nav host's child fragment manager, over the
        // card screen.
        return app.host.childFragmentManager.fragments.filterIsInstance<LoginFragment>().single()
    }

    /**
     * Finds the single fragment of type F in the nav host and returns its dialog; requireDialog
     * throws if it has none.
     */
    private inline fun <reified F : DialogFragment> dialogOf() = app.host.childFragmentManager.fragments.filterIsInstance<F>().single().requireDialog()

    @Test
    fun addCardsForgotPasswordAndNoLibraryCardOpenTheirScreens() {
        val login = addCard(app.start().cardScreen())
        login.binding.forgotPinButton.performClick()
        settle(100)
        assertTrue(dialogOf<ForgotPasswordFragment>().isShowing)
        // Back is sent to the forgot-password dialog before the login's next button is pressed.
        dialogOf<ForgotPasswordFragment>().onBackPressed()
        settle(100)
        login.binding.syreNoButton.performClick()
        settle(100)
        assertTrue(dialogOf<SyreNoFragment>().isShowing)
    }

    @Test
    fun addCardsScannerClosesByItsArrowBackToIt() {
        val login = addCard(app.start().cardScreen())
        login.binding.barcodeScannerButton.performClick()
        settle(100)
        // The scanner is a fragment in the nav host, and its close arrow is tapped through the
        // scanner test's helper.
        BarcodeScannerFragmentTest.tapCloseArrow(app.host.childFragmentManager.fragments.filterIsInstance<BarcodeScannerFragment>().single())
        settle(100)
        assertEquals(R.id.loginFragment, app.host.navController.currentDestination?.id)
        // Closing the scanner must return only to the login: its dialog still shows and the main
        // activity is not finishing.
        assertTrue(login.requireDialog().isShowing && !app.main.isFinishing)
    }

    @Test
    fun addingACardLogsInWithItAndShowsIt() {
        val screen = app.start().cardScreen()
        val login = addCard(screen)
        login.binding.passwordInput.setText(SECOND)
        login.binding.emailInput.setText("4321")
        login.binding.loginButton.performClick()
        // The card is added asynchronously, so settle waits until the pager has two pages; the new
        // card then follows FIRST.
        settle { screen.binding.pager.adapter?.itemCount == 2 }

        assertEquals(listOf(FIRST, SECOND), barcodes(screen))
    }

    @Test
    fun aNinthCardIsRefused() {
        app.start()
        // The start leaves one default card, and the seven copies below get distinct barcodes with
        // isDefault false. That makes eight saved cards, so pressing add asks for a ninth.
        val first = store.getDefaultCard()!!
        (1..7).forEach { store.saveCard(first.copy(sortKey = 0, barcode = "2906500000000$it", isDefault = false)) }
        // The screen opens after seeding, so its view model loads all eight cards.
        val screen = app.cardScreen()

        screen.binding.primaryButton!!.performClick()
        settle(100)

        assertEquals(R.id.libraryCardFragment, app.host.navController.currentDestination?.id)
        // The refusal shows the view model's error message as a snackbar instead of navigating to
        // the login.
        assertEquals(screen.viewModel.errorMessage.value, snackbar(screen))
    }

    @Test
    fun usingACardFromItsSheetMakesItTheCardInUse() {
        val screen = app.start(SECOND_CARD).cardScreen()
        val sheet = sheet(screen, SECOND)
        assertEquals(SECOND, sheet.binding.barcodeView.text.toString())
        // The use button says what it does, as the row that opened the sheet does.
        assertEquals(screen.viewModel.localizedStrings.getString("libraryCardInactiveToggleTitle"), sheet.binding.primaryButton.text.toString())

        sheet.binding.primaryButton.performClick()
        // settle keeps running until the view model's active card is SECOND.
        settle { screen.viewModel.activeCard?.barcode == SECOND }

        // Exactly one card may be default; single fails if there are none or several.
        assertEquals(SECOND, screen.viewModel.cards.value!!.single { it.isDefault }.barcode)
    }

    @Test
    fun removingACardFromItsSheetAsksFirstThenDeletesIt() {
        val screen = app.start(SECOND_CARD).cardScreen()
        sheet(screen, SECOND).binding.removeButton.performClick()
        settle(100)

        // Removal asks first; confirm presses the dialog's positive button, after which the list
        // drops to one card.
        confirm()
        settle { screen.viewModel.cards.value?.size == 1 }

        assertEquals(listOf(FIRST), barcodes(screen))
    }

    @Test
    @Config(qualifiers = "land")
    fun inLandscapeACardsSheetIsADialogThatUsesItToo() {
        val screen = app.start(SECOND_CARD).cardScreen()
        val page = page(screen, SECOND)
        // The listener is called directly on the page with a null view, which opens the landscape
        // action sheet without locating a view to click.
        ActionClickListener(4, page).onClick(null)
        settle(100)
        val sheet = page.childFragmentManager.fragments.filterIsInstance<CardActionSheetFragment>().single()

        sheet.binding.primaryButton.performClick()
        // Using the card from the landscape sheet is checked in storage rather than in the view
        // model.
        settle { store.getDefaultCard()?.barcode == SECOND }

        assertEquals(SECOND, store.getDefaultCard()!!.barcode)
    }

    @Test
    fun theCardInUseCanNotBeRemoved() {
        val screen = app.start(SECOND_CARD).cardScreen()
        sheet(screen, FIRST).binding.removeButton.performClick()
        settle(100)

        // No MaterialDialog was shown, so the removal was refused before any confirmation.
        assertFalse(ShadowDialog.getLatestDialog() is MaterialDialog)
        assertEquals(screen.viewModel.localizedStrings.getString("removeActiveLibraryCardErrorMessage"), snackbar(screen))
        // Storage still holds both cards in their original order.
        assertEquals(listOf(FIRST, SECOND), store.getAllCards().map { it.barcode })
    }

    @Test
    fun aCardWhosePinNoLongerWorksIsOfferedForRemoval() {
        app.start(SECOND_CARD)
        // saveCard receives a copy of the second card with a different passwordKey, so logging in
        // with it fails.
        store.saveCard(store.findCardByBarcode(SECOND)!!.copy(passwordKey = "0000"))
        val screen = app.cardScreen()
        sheet(screen, SECOND).binding.primaryButton.performClick()
        // The failed login leads to a removal dialog, waited for as the latest MaterialDialog.
        settle { ShadowDialog.getLatestDialog() is MaterialDialog }

        confirm()
        settle { screen.viewModel.cards.value?.size == 1 }

        assertEquals(listOf(FIRST), barcodes(screen))
        // Once the failing card is removed, the first card is still the default.
        assertEquals(FIRST, store.getDefaultCard()!!.barcode)
    }

    @Test
    fun aCardsOptionsDialogUsesIt() {
        val screen = app.start(SECOND_CARD).cardScreen()
        // The page's action button opens a dialog whose positive button uses the card.
        page(screen, SECOND).requireView().findViewById<View>(R.id.actionButton)!!.performClick()
        settle(100)

        confirm()
        settle { store.getDefaultCard()?.barcode == SECOND }

        assertEquals(SECOND, store.getDefaultCard()!!.barcode)
    }

    /** Logs out from the card screen; returns the screen the app went to. */
    private fun logOut(screen: LibraryCardFragment): String? {
        // The secondary button asks to log out, and confirm accepts. The started activity is then
        // polled until its class name can be returned.
        screen.binding.secondaryButton!!.performClick()
        settle(100)
        confirm()
        var next: String? = null
        settle { shadowOf(app.main).nextStartedActivity?.component?.className?.also { next = it } != null }
        return next
    }

    @Test
    fun loggingOutGoesBackToOnboardingAndKeepsTheCardsOfAMultiAccountLibrary() {
        val screen = app.start(SECOND_CARD).cardScreen()

        assertEquals("com.selsanex.ui.activities.onboarding.OnboardingActivity", logOut(screen))
        // With multiple accounts, both cards stay saved, but none of them remains default.
        assertEquals(2, store.getAllCards().size)
        assertEquals(null, store.getDefaultCard())
    }

    @Test
    fun loggingOutClearsTheCardsOfASingleAccountLibrary() {
        app.start(SECOND_CARD)
        val preferences = StorageModule.provideUserPreferences(context)
        // Turning off isMultipleAccountEnabled in the saved gateway data makes the app behave as a
        // single-account library when logging out.
        preferences.libraryGatewayData = preferences.libraryGatewayData!!.copy(isMultipleAccountEnabled = false)

        logOut(app.cardScreen())

        // A single-account logout leaves no saved cards.
        assertEquals(emptyList<String>(), store.getAllCards().map { it.barcode })
    }
}
