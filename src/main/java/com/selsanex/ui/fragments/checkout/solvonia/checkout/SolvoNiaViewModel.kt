package com.selsanex.ui.fragments.checkout.solvonia.checkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.localization.LocalizedStringProvider
import app.localization.LocalizedStrings
import app.localization.FeatureToggles
import app.solvonia.CheckoutState
import app.solvonia.CheckoutEventType
import app.solvonia.AfiLoanCodeProvider
import app.solvonia.AnotherItemTitleProvider
import app.solvonia.FinishTitleProvider
import app.solvonia.BeginTitleProvider
import app.solvonia.TagFormatProvider
import app.solvonia.DeactivateSecurityTitleProvider
import app.solvonia.ScanInstructionsProvider
import app.solvonia.LocalizedMessagesProvider
import app.solvonia.HelpTextProvider
import app.solvonia.ImageLabelProvider
import app.solvonia.SecurityEnabledProvider
import app.solvonia.SetCheckoutEnabledProvider
import app.solvonia.TabNotFoundTitleProvider
import app.solvonia.TagNotMatchedText
import app.strings.CheckoutStringKey
import app.strings.SettingsStringKey
import app.strings.LocaleFormatter
import strings.LocaleFormatterImpl
import storage.UserPreferences
import rfid.CheckoutErrorTag
import rfid.ErrorReporter
import rfid.TagResult
import app.core.LibraryInformationHolder
import app.core.LibraryInformationHolderImpl
import navigation.BannerTextSourceImpl
import navigation.NavigationIcon
import app.bib.BibManager
import app.ratings.ui.DialogMessage
import cards.CardsDataSource
import analytics.AnalyticsTracker
import extensions.getLocalizedString
import com.selsanex.core.datamodels.CheckedOutDisplayItem
import com.selsanex.core.datamodels.SearchResultsFactory
import com.selsanex.ui.fragments.checkout.CheckoutViewModel

/**
 * Drives one RFID checkout session: the scan state, the item being checked out, the items already
 * checked out, and a diagnostic log that is sent on completion.
 */
class SolvoNiaViewModel(
    bannerTextSource: BannerTextSourceImpl,
    bibManager: BibManager,
    searchResultsFactory: SearchResultsFactory,
    sharedPreferenceStorage: UserPreferences,
    analyticsTracker: AnalyticsTracker,
    localizedStringProvider: LocalizedStringProvider,
    libraryInformationHolder: LibraryInformationHolderImpl,
    localeFormatter: LocaleFormatterImpl,
    messageBuffer : ErrorReporter,
    cardsDataSource: CardsDataSource,
    featureFlagProvider: FeatureToggles
) : CheckoutViewModel(
    localizedStringProvider,
    bannerTextSource,
    libraryInformationHolder,
    bibManager,
    searchResultsFactory,
    sharedPreferenceStorage,
    analyticsTracker,
    featureFlagProvider,
    cardsDataSource
) {
    /**
     * Each provider object is built here, while this class is still being constructed, so it must
     * not read fields of this in its constructor. lazy only defers invoking it until the first
     * .value read.
     */
    private val localizedMessagesProvider = lazy(LocalizedMessagesProvider(this))
    private val localizer: LocalizedStrings = localizedStringProvider
    private val tabNotFoundTitleProvider = lazy(TabNotFoundTitleProvider(this))
    private val beginTitleProvider = lazy(BeginTitleProvider(this))
    private val helpTextProvider = lazy(HelpTextProvider(this))
    private val anotherItemTitleProvider = lazy(AnotherItemTitleProvider(this))
    private val deactivateSecurityTitleProvider = lazy(DeactivateSecurityTitleProvider(this))
    private val scanInstructionsProvider = lazy(ScanInstructionsProvider(this))
    private val tagFormatProvider = lazy(TagFormatProvider(this))
    private val afiLoanCodeProvider = lazy(AfiLoanCodeProvider(this))
    private val securityEnabledProvider = lazy(SecurityEnabledProvider(this))
    private val imageLabelProvider = lazy(ImageLabelProvider(this))
    private val setCheckoutEnabledProvider = lazy(SetCheckoutEnabledProvider(this))
    private val finishTitleProvider = lazy(FinishTitleProvider(this))
    private val tagNotMatchedText = lazy(TagNotMatchedText(this))
    private val preferences : LibraryInformationHolder = libraryInformationHolder
    private val configProvider : LocaleFormatter = localeFormatter
    private val messageBuffer : ErrorReporter = messageBuffer
    lateinit var rfidReader: TagResult
    var retryCount = 0
    /**
     * A new session starts in ErrorState, which buildCancelDialog and toggleScanState treat the
     * same as an idle scan.
     */
    private val rfidState = MutableLiveData<CheckoutState>(CheckoutState.ErrorState)
    private val stateValue: LiveData<Any> = rfidState.map { it }
    private val currentItem = MutableLiveData<CheckedOutDisplayItem>()
    private val currentItemLive = currentItem
    private val eventLive = MutableLiveData<CheckoutEventType>()
    private val events = eventLive
    private val navigationIcon: LiveData<NavigationIcon?> = rfidState.map { null }
    /**
     * Starts as an empty list, so checkedOutCount reads 0 before any checkout.
     */
    private val checkedOutList = MutableLiveData<MutableList<CheckedOutDisplayItem>>(ArrayList())
    private val checkedOutListLive = checkedOutList

    private val checkedOutCount = checkedOutListLive.map { it.size }
    private val instructionText = checkedOutCount.map { "" }
    private val titleText = rfidState.map { "" }
    private val bannerText = rfidState.map { "" }
    /**
     * The placeholder is filled with a non-breaking space between two ordinary spaces, so the
     * words around it stay on one line.
     */
    private val leaveMessage = getLocalizedString(CheckoutStringKey.CHECKOUT_LEAVE_MESSAGE_SECONDARY.key
        , mapOf("nonBreakingSpace" to " \u00A0 "))
    private val tagText = rfidState.map { "" }
    /**
     * Adds one line to the shared message buffer, filling "(message)" in the tag's key with value
     * when value is given. With sendFlag, everything buffered so far is sent as one report and the
     * buffer is emptied.
     */
    fun appendMessage(key: CheckoutErrorTag, value: String? = null, sendFlag: Boolean = false) {
        // The local key deliberately shadows the parameter so the filled-in text is used below.
        @Suppress("name_shadowing")
        val key = value?.let { key.key.replace("(message)", it) } ?: key.key
        messageBuffer.text +=  "\n" + key
        if (sendFlag) {
            messageBuffer.reporter.send(messageBuffer.text)
            messageBuffer.text = ""
        }
    }
    fun buildCancelDialog(): DialogMessage {
        // ErrorState is matched by type and ScanningState by equality. Both count as "still
        // scanning". Every other state gets the scan-again wording.
        val title =
            if (stateValue.value is CheckoutState.ErrorState || stateValue.value == CheckoutState.ScanningState) {
                getString(CheckoutStringKey.CHECKOUT_DIALOG_TITLE_TEXT.key)
            } else {
                getString(CheckoutStringKey.CHECKOUT_SCAN_AGAIN_DIALOG_TITLE.key)
            }
        val mainMessage =
            if (stateValue.value is CheckoutState.ErrorState || stateValue.value == CheckoutState.ScanningState ) {
                // The security setting only changes the message while still scanning.
                if (securityEnabledProvider.value) {
                    getString(CheckoutStringKey.CHECKOUT_SCAN_DIALOG_TEXT.key)
                } else {
                    getString(CheckoutStringKey.CHECKOUT_NO_SECURITY_SCAN_DIALOG_TEXT.key)
                }

            } else {
                getString(CheckoutStringKey.CHECKOUT_SECURITY_DIALOG_TEXT.key)

            }

        val keepScanningMessage = getString(SettingsStringKey.CANCEL.key)
        return DialogMessage(title, mainMessage, keepScanningMessage)
    }

    /**
     * The success tag is logged and the whole buffer is sent before the state moves to
     * PendingState.
     */
    fun completeCheckout() {
        appendMessage(CheckoutErrorTag.SUCCESSFUL_FLOW, sendFlag = true)
        rfidState.value = CheckoutState.PendingState
        val newItem = currentItem.value
        // If the list was never set, a fresh one is used. A null currentItem adds nothing.
        val list = checkedOutList.value ?: ArrayList()
        if (newItem != null) list.add(newItem)
        // Reassigning the same list instance is what notifies observers, because the in-place add
        // above does not.
        checkedOutList.value = list
    }

    /**
     * Scanning or Reading stops back to ErrorState, and Processing and CheckedOut swap with each
     * other. Any other state is left unchanged.
     */
    fun toggleScanState() {
        val state = stateValue.value
        if (state == CheckoutState.ScanningState || state == CheckoutState.ReadingState) {
            rfidState.value = CheckoutState.ErrorState
        } else if (state == CheckoutState.ProcessingState) {
            rfidState.value = CheckoutState.CheckedOutState
        } else if (state == CheckoutState.CheckedOutState) {
            rfidState.value = CheckoutState.ProcessingState
        }
    }
}
