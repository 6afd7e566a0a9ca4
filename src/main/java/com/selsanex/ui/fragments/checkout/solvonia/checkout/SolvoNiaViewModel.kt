/*
 * Runs an RFID checkout screen as a state machine held in rfidState. startScanning waits for a
 * tag. onTagRead refuses an empty id or a set part that may not be checked out, and otherwise
 * starts a barcode lookup. After the lookup, onCheckedOut or onCheckoutRefused moves the state on,
 * and onCheckedOut either waits for security deactivation or finishes through completeCheckout,
 * which adds the current item to the session list. Every step also appends a line to the error
 * reporter's label, which is sent as a breadcrumb and cleared when a checkout completes.
 */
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
import app.checkout.CheckoutErrorTag
import app.checkout.ErrorReporter
import rfid.TagResult
import app.core.LibraryInformationHolder
import app.core.LibraryInformationHolderImpl
import app.banner.BannerTextSourceImpl
import app.banner.NavigationIcon
import app.bib.BibManager
import app.ratings.ui.DialogMessage
import com.selsanex.database.repositories.CardsDataSource
import app.analytics.AnalyticsTracker
import app.barcode.NavigationHelper
import com.selsanex.core.datamodels.CheckedOutDisplayItem
import com.selsanex.core.datamodels.SearchResultsFactory
import com.selsanex.ui.fragments.checkout.CheckoutViewModel
import androidx.lifecycle.viewModelScope
import app.checkedout.ui.InputMethod
import app.checkedout.ui.searchBarcode
import app.checkout.TagInformation
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SolvoNiaViewModel @Inject constructor(
    bannerTextSource: BannerTextSourceImpl,
    bibManager: BibManager,
    searchResultsFactory: SearchResultsFactory,
    sharedPreferenceStorage: UserPreferences,
    analyticsTracker: AnalyticsTracker,
    localizedStringProvider: LocalizedStringProvider,
    libraryInformationHolder: LibraryInformationHolder,
    localeFormatter: LocaleFormatter,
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
     * Each provider is wrapped in lazy, so it runs with this view model the first time its value
     * is read, and the result is reused for the life of the view model.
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
    /**
     * Reading rfidReader before anything assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var rfidReader: TagResult
    var retryCount = 0
    /**
     * The state starts in ErrorState, so before startScanning the cancel dialog already shows the
     * texts for a scan that has not yet found an item.
     */
    private val rfidState = MutableLiveData<CheckoutState>(CheckoutState.ErrorState)
    /**
     * Because this is a mapped LiveData, stateValue.value follows rfidState only while something
     * observes it, for example through checkoutSteps. buildCancelDialog and toggleScanState read
     * this value, not rfidState.
     */
    private val stateValue: LiveData<Any> = rfidState.map { it }
    private val currentItem = MutableLiveData<CheckedOutDisplayItem>()
    private val currentItemLive = currentItem
    private val eventLive = MutableLiveData<CheckoutEventType>()
    private val events = eventLive
    private val navigationIcon: LiveData<NavigationIcon?> = rfidState.map { null }
    private val checkedOutList = MutableLiveData<MutableList<CheckedOutDisplayItem>>(ArrayList())
    private val checkedOutListLive = checkedOutList

    private val rfidCheckedOutCount = checkedOutListLive.map { it.size }
    private val instructionText = rfidCheckedOutCount.map { "" }
    private val titleText = rfidState.map { "" }
    private val bannerText = rfidState.map { "" }
    private val leaveMessage = NavigationHelper.formatString(this, CheckoutStringKey.CHECKOUT_LEAVE_MESSAGE_SECONDARY.key
        , mapOf("nonBreakingSpace" to " \u00A0 "))
    private val tagText = rfidState.map { "" }
    /**
     * Builds one log line from the tag's message. When value is given, it replaces the "(message)"
     * placeholder; when value is null, the message is used as it is. The line is then appended
     * after a newline. For example, a message "Scanned (message)" with value "A1" appends
     * "\nScanned A1". With sendFlag, all the lines gathered so far are recorded as one breadcrumb
     * and the label is cleared, so the next flow starts empty.
     */
    fun appendMessage(key: CheckoutErrorTag, value: String? = null, sendFlag: Boolean = false) {
        @Suppress("name_shadowing")
        val key = value?.let { key.getMessage().replace("(message)", it) } ?: key.getMessage()
        messageBuffer.label +=  "\n" + key
        if (sendFlag) {
            messageBuffer.type.recordBreadcrumb(messageBuffer.label)
            messageBuffer.label = ""
        }
    }
    /**
     * ErrorState or ScanningState means no item has been found yet: the dialog uses the plain
     * title, and its text depends on whether security is enabled. Every other state, including
     * ReadingState, CheckedOutState, ProcessingState and PendingState, gets the scan-again title
     * and the security text. The button label is the settings' CANCEL string.
     */
    fun buildCancelDialog(): DialogMessage {
        val title =
            if (stateValue.value is CheckoutState.ErrorState || stateValue.value == CheckoutState.ScanningState) {
                getString(CheckoutStringKey.CHECKOUT_DIALOG_TITLE_TEXT.key)
            } else {
                getString(CheckoutStringKey.CHECKOUT_SCAN_AGAIN_DIALOG_TITLE.key)
            }
        val mainMessage =
            if (stateValue.value is CheckoutState.ErrorState || stateValue.value == CheckoutState.ScanningState ) {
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
     * Reached from onCheckedOut when no deactivation is needed, and from onDeactivated. It sends
     * the gathered log as a breadcrumb before the item is added.
     */
    fun completeCheckout() {
        appendMessage(CheckoutErrorTag.SUCCESSFUL_FLOW, sendFlag = true)
        rfidState.value = CheckoutState.PendingState
        // currentItem is not cleared here. It keeps the item that onCheckedOut set until the next
        // checkout replaces it.
        val newItem = currentItem.value
        // The fallback only applies if the list's value has been set to null, because the list
        // starts as an empty ArrayList.
        val list = checkedOutList.value ?: ArrayList()
        if (newItem != null) list.add(newItem)
        // The same list is updated in place. Assigning it back is what notifies observers.
        checkedOutList.value = list
    }

    /**
     * ScanningState and ReadingState go to ErrorState, and ProcessingState and CheckedOutState
     * swap with each other. ErrorState, PendingState or a null value leave the state unchanged.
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

    /** The step the checkout is at, and what the screen must show once. */
    val checkoutStep: LiveData<CheckoutState> get() = rfidState
    /** The steps as the cancel dialog and the scan toggle read them: the screen observes them. */
    @Suppress("UNCHECKED_CAST")
    val checkoutSteps: LiveData<CheckoutState> get() = stateValue as LiveData<CheckoutState>
    val checkoutEvent: LiveData<CheckoutEventType> get() = events
    /** The items checked out in this session. */
    val checkedOutItemsList: LiveData<MutableList<CheckedOutDisplayItem>> get() = checkedOutListLive
    /**
     * Each getter below reads a lazy provider, so the first read computes the value and later
     * reads return the same value.
     */
    val tagFormat: com.selsanex.core.datamodels.LibraryTagFormat get() = tagFormatProvider.value
    val afiLoanCode: Int get() = afiLoanCodeProvider.value
    val securityEnabled: Boolean get() = securityEnabledProvider.value
    val scanInstructions: String get() = scanInstructionsProvider.value
    val beginTitle: String get() = beginTitleProvider.value
    val anotherItemTitle: String get() = anotherItemTitleProvider.value
    val deactivateSecurityTitle: String get() = deactivateSecurityTitleProvider.value
    val finishTitle: String get() = finishTitleProvider.value
    val helpText: String get() = helpTextProvider.value
    val imageLabel: String get() = imageLabelProvider.value
    val tagNotMatchedMessage: String get() = tagNotMatchedText.value

    /** A tag is being waited for. */
    fun startScanning() {
        // Clears the previous error message before entering ScanningState, so an old error is not
        // shown during a new scan.
        inputModeLive.value = InputMethod.RFID
        lastErrorMessage.value = null
        rfidState.value = CheckoutState.ScanningState
        eventLive.value = CheckoutEventType.SCAN_DIALOG
    }

    /**
     * A tag was read: an item id that is missing, or one part of a set when sets may not be
     * checked out, is refused; else the item is looked up by its barcode.
     */
    fun onTagRead(tag: TagInformation) {
        // The id is logged before any check, so an empty id is still logged, with the placeholder
        // replaced by an empty string.
        appendMessage(CheckoutErrorTag.BARCODE_SCANNED, tag.primaryIdentifier)
        if (tag.primaryIdentifier.isEmpty()) {
            onReadError()
        } else if (tag.setInformation.totalPart > 1 && !setCheckoutEnabledProvider.value) {
            appendMessage(CheckoutErrorTag.IS_SET_CHECKOUT_ENABLED, "false")
            rfidState.value = CheckoutState.ErrorState
            lastErrorMessage.value = getString(CheckoutStringKey.CHECKOUT_SET_ERROR.key)
            eventLive.value = CheckoutEventType.CHECKOUT_ERROR
        } else {
            rfidState.value = CheckoutState.ReadingState
            // The lookup runs in viewModelScope and is cancelled when the view model is cleared.
            // Until a result is reported, the state stays ReadingState.
            viewModelScope.launch { searchBarcode(this@SolvoNiaViewModel, tag.primaryIdentifier) }
        }
    }

    /** The tag could not be read or decoded. */
    fun onReadError() {
        appendMessage(CheckoutErrorTag.TAG_READING_ERROR)
        rfidState.value = CheckoutState.ErrorState
        eventLive.value = CheckoutEventType.TAG_ERROR
    }

    /** The item could not be found or checked out: [message] says why. */
    fun onCheckoutRefused(message: String?, tag: CheckoutErrorTag) {
        // The same message goes to the log and to lastErrorMessage. A null message logs the tag's
        // text unchanged and clears the shown error.
        appendMessage(tag, message)
        rfidState.value = CheckoutState.ErrorState
        lastErrorMessage.value = message
        eventLive.value = CheckoutEventType.CHECKOUT_ERROR
    }

    /** The item is checked out; its security is cleared next when the library asks for it. */
    fun onCheckedOut(title: String?) {
        appendMessage(CheckoutErrorTag.CHECKED_OUT, title)
        // currentItem is set before the branch so that completeCheckout can add it, whether it is
        // called now or after deactivation.
        currentItem.value = CheckedOutDisplayItem(title)
        if (securityEnabledProvider.value) {
            appendMessage(CheckoutErrorTag.DEACTIVATION_REQUIRED)
            // CheckedOutState waits for startDeactivation. Until then, toggleScanState can swap it
            // with ProcessingState.
            rfidState.value = CheckoutState.CheckedOutState
        } else {
            appendMessage(CheckoutErrorTag.DEACTIVATION_NOT_REQUIRED)
            completeCheckout()
        }
    }

    /** The same tag is waited for, to clear its security. */
    fun startDeactivation() {
        rfidState.value = CheckoutState.ProcessingState
        eventLive.value = CheckoutEventType.SCAN_DIALOG
    }

    /** The security could not be cleared: another tag was held, or the tag refused the write. */
    fun onDeactivationFailed(notMatched: Boolean) {
        // The state is not changed, so it stays ProcessingState and the same tag can be held again
        // for another try.
        appendMessage(if (notMatched) CheckoutErrorTag.TAG_DEACTIVATION_NOT_MATCHED_ERROR else CheckoutErrorTag.TAG_DEACTIVATION_ERROR)
        eventLive.value = if (notMatched) CheckoutEventType.TAG_NOT_MATCHED else CheckoutEventType.DEACTIVATION_ERROR
    }

    fun onDeactivated() {
        appendMessage(CheckoutErrorTag.TAG_DEACTIVATED_SUCCESSFULLY)
        completeCheckout()
    }
}
