/*
 * Drives the checkout screen. A scan outcome is checked against the current user's checked-out
 * items and the supported barcode formats, and then either starts a barcode search in
 * viewModelScope or posts an ErrorMessage to the pending-dialog stream. checkoutBib builds a
 * CheckoutRequest from the chosen format's metadataId and selectedBarcode and calls the repository
 * through its retry wrapper. On success it appends the item to a map of lists keyed by user id;
 * errors become ViewState.Error values. The count, the count texts and the visible list are all
 * mapped from that one map under the current user id, so every change must reach them by
 * reassigning the map's value.
 */
package com.selsanex.ui.fragments.checkout

import app.analytics.AnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.banner.BannerTextSource
import app.banner.BannerTextSourceImpl
import barcode.BarcodeFormat
import app.bib.BibManager
import app.bib.checkoutContinuation
import com.selsanex.database.repositories.CardsRepository
import app.checkedout.ui.BarcodeHintWithLibrary
import app.checkedout.ui.searchBarcode
import app.checkedout.ui.BarcodeSearchError
import app.checkedout.ui.CheckoutTitleFunction
import checkedout.CheckedOutDescriptionFactory
import app.checkedout.ui.CheckoutAction
import app.checkedout.ui.CheckoutBrandingProvider
import app.checkedout.ui.CheckoutErrorMessageProvider
import app.checkedout.ui.CheckoutErrorTextProvider
import app.checkedout.ui.CheckoutErrorTitleProvider
import app.checkedout.ui.CheckoutFinishLabel
import checkedout.CheckoutLabelProvider
import app.checkedout.ui.CheckoutSecurityErrorTitle
import checkedout.CheckoutStatusMapper
import app.checkedout.ui.CheckoutStringProvider
import app.checkedout.ui.CheckoutSuccessTitleProvider
import app.checkedout.ui.CheckoutTextProvider
import app.checkedout.ui.FlashlightOffLabel
import app.checkedout.ui.FlashlightOnLabel
import app.checkedout.ui.HelpTextLabel
import app.checkedout.ui.InputMethod
import app.checkedout.ui.KeyboardIconTextLabel
import app.checkedout.ui.MultipleAccountsCheck
import app.checkedout.ui.NavigateCloseProvider
import app.checkedout.ui.NoItemsLabel
import app.checkedout.ui.ScanHelpTextLabel
import app.checkedout.ui.SecurityErrorDescriptionProvider
import app.checkedout.ui.SupportedBarcodeFormats
import com.selsanex.core.datamodels.BarcodeScannerResponse
import com.selsanex.core.datamodels.BibAvailabilityFormat
import com.selsanex.core.datamodels.CheckedOutItem
import com.selsanex.core.datamodels.CheckoutRequest
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.SearchBibData
import com.selsanex.core.datamodels.SearchResultsFactory
import com.selsanex.ui.fragments.shared.BaseViewModel
import app.core.LibraryInformationHolder
import app.core.ViewState
import app.errors.ApiError
import app.ui.helpers.MessageTone
import app.ui.helpers.toBarcodeFlag
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.localization.FeatureToggles
import app.localization.LocalizedStringProvider
import app.localization.LocalizedStrings
import app.errors.ErrorMessage
import app.barcode.NavigationHelper
import storage.UserPreferences
import app.strings.CheckoutStringKey
import app.strings.ApiError as ScanError
import app.strings.SettingsStringKey

/**
 * Hilt supplies the constructor arguments. LocalizedStrings and BannerTextSource calls are
 * forwarded by Kotlin delegation to the injected localizerProvider and dismissTextProviderImpl.
 */
@HiltViewModel
open class CheckoutViewModel @Inject constructor(
    localizerProvider: LocalizedStringProvider,
    dismissTextProviderImpl: BannerTextSourceImpl,
    val dataStore: LibraryInformationHolder,
    val checkoutRepository: BibManager,
    val searchResultsFactory: SearchResultsFactory,
    sharedPreferenceStorage: UserPreferences,
    val analytics: AnalyticsTracker,
    featureFlagProvider: FeatureToggles,
    cardsDataSource: CardsRepository
) : BaseViewModel(cardsDataSource,localizerProvider,sharedPreferenceStorage), LocalizedStrings by localizerProvider, BannerTextSource by dismissTextProviderImpl {

    /**
     * Each lazy below wraps a provider that is given this view model, so the provider runs once,
     * on the first read of value, and sees the view model's state at that moment.
     */
    @JvmField val barcodeScanLauncher = lazy(BarcodeHintWithLibrary(this))
    /**
     * onBarcodeScanned compares each format's toBarcodeFlag() with the type of the scan.
     */
    val supportedMediaTypes: Set<BarcodeFormat> by lazy {
        SupportedBarcodeFormats().toSet()
    }
    @JvmField val checkoutBibAction = lazy(CheckoutStringProvider(this))
    val bibDetailsLoader = lazy(NavigateCloseProvider(this))
    val feeDisplay = lazy(CheckoutFinishLabel(this))
    val checkoutPolicy = lazy(NoItemsLabel(this))
    val renewalAllowed = lazy(CheckoutBrandingProvider(this))
    val holdsPresence = lazy(CheckoutSuccessTitleProvider(this))
    @JvmField val restrictedItemsFlag = lazy(CheckoutErrorTextProvider(this))
    val accessibilityLabel = lazy(CheckoutTextProvider(this))
    @JvmField val maxCheckoutsText = lazy(FlashlightOnLabel(this))
    @JvmField val dueDateText = lazy(FlashlightOffLabel(this))
    val loanPeriodText = lazy(KeyboardIconTextLabel(this))
    val renewalText = lazy(HelpTextLabel(this))
    val errorTitle = lazy(CheckoutErrorTitleProvider(this))
    val alreadyCheckedOutMessage = lazy(CheckoutErrorMessageProvider(this))
    /**
     * Because this is delegated with by, reading unavailableText yields the string itself;
     * checkoutBib uses it as the message for UnknownError.
     */
    val unavailableText: String by lazy(CheckoutSecurityErrorTitle(this))
    val waitlistText = lazy(SecurityErrorDescriptionProvider(this))
    val checkoutSuccessText = lazy(ScanHelpTextLabel(this))
    /** The scan help's text, as the help item's listener reads it. */
    @JvmField val description = checkoutSuccessText
    val checkoutLabel = lazy(CheckoutLabelProvider(this))
    /**
     * Read by init and initViewModel; the avatar style loads only when this is true.
     */
    val autoCheckoutEnabled = lazy {
        MultipleAccountsCheck(featureFlagProvider).invoke()
    }
    /**
     * Starts in SCANNER mode; the scan dialogs and the re-enabling of the scan button depend on
     * this mode.
     */
    private val _inputMode = MutableLiveData(InputMethod.SCANNER)
    val inputModeLive: MutableLiveData<InputMethod> get() = _inputMode

    /**
     * The chosen search result and its availability format, which are copied onto a new checkout
     * when the response carries a metadataId.
     */
    private val _selectedSearchResult = MutableLiveData<Pair<SearchBibData, BibAvailabilityFormat?>?>()
    val selectedSearchResultLive: LiveData<Pair<SearchBibData, BibAvailabilityFormat?>?> get() = _selectedSearchResult

    /**
     * Starts Empty. checkoutBib sets Loading, then Success or Error, or back to Empty when no
     * request could be built.
     */
    private val _checkoutState = MutableLiveData<ViewState<CheckedOutItem>>(ViewState.Empty)
    /**
     * Every state change is re-mapped through a new CheckoutStatusMapper.
     */
    @JvmField val checkoutStatus = _checkoutState.map { CheckoutStatusMapper().map(it) }
    private val _pendingDialog = MutableLiveData<ErrorMessage?>()
    val pendingDialogLive: LiveData<ErrorMessage?> get() = _pendingDialog

    private val _scanButtonEnabled = MutableLiveData<Boolean?>()
    val scanButtonEnabledLive: LiveData<Boolean?> get() = _scanButtonEnabled


    /**
     * Checked-out items keyed by user id. Observers only see a change when the value is
     * reassigned, which is why checkoutBib sets the same map back after mutating it.
     */
    private val _checkedOutItemsByUser = MutableLiveData<MutableMap<Long, MutableList<CheckedOutItem>>>(mutableMapOf())
    val checkedOutItemsByUserLive: LiveData<MutableMap<Long, MutableList<CheckedOutItem>>> get() = _checkedOutItemsByUser

    /**
     * The current user id is read at each emission, so switching users alone does not refresh this
     * list; it updates on the next assignment of the map.
     */
    val checkedOutItems = _checkedOutItemsByUser.map { itemsByUser ->
        itemsByUser[sharedPreferenceStorage.currentUserId] ?: emptyList()
    }

    private val _navigationEvent: MutableLiveData<CheckoutAction?> = MutableLiveData()

    /**
     * 0 when the current user has no entry, for example right after clearState.
     */
    @JvmField val checkedOutCount: LiveData<Int> = _checkedOutItemsByUser.map { itemsByUser ->
        itemsByUser[sharedPreferenceStorage.currentUserId]?.size ?: 0
    }
    /**
     * The count text is built by CheckoutTitleFunction with the argument 1, and its result is cast
     * to String.
     */
    @JvmField val checkedOutCountText: LiveData<String> = checkedOutCount.map { CheckoutTitleFunction(this, 1).apply(it) as String }
    @JvmField val checkedOutCountDescription: LiveData<String> = checkedOutCount.map { CheckedOutDescriptionFactory(this).map(it) }
    val lastErrorMessage = MutableLiveData<String?>()
    /**
     * The barcode sent in the next checkout request; while it is null, checkoutBib only moves the
     * state back to Empty.
     */
    var selectedBarcode: String? = null

    private val supportedBarcodes: Collection<BarcodeFormat> by lazy {
        SupportedBarcodeFormats()
    }

    /** The streams the search coroutine, the fragments and their observers set. */
    val checkoutState get() = _checkoutState
    val selectedSearchResult get() = _selectedSearchResult
    val pendingDialog get() = _pendingDialog
    val scanButtonEnabled get() = _scanButtonEnabled
    val checkedOutItemsByUser get() = _checkedOutItemsByUser
    val checkoutErrorType get() = _navigationEvent

    val isLoading = MutableLiveData<Boolean>()
    val isLoadingLive: LiveData<Boolean> get() = isLoading

    /**
     * Loads the avatar style at creation, but only when the multiple-accounts check passes.
     */
    init {
        if (autoCheckoutEnabled.value) getAvatarStyle()
    }

    /** The account switch's description: the signed-in account's accessibility text. */
    fun getSwitchDescription(): String? = accessibilityText.value

    /** Runs the init step again, after the account in use changed. */
    fun initViewModel() {
        if (autoCheckoutEnabled.value) getAvatarStyle()
    }


    /**
     * 0 while the derived count has no value yet.
     */
    fun getCheckedOutCount(): Int {
        return checkedOutCount.value ?: 0
    }

    /**
     * Resets the dialog, the selection, every user's items and the checkout state; inputMode,
     * selectedBarcode and lastScannedBarcode keep their values.
     */
    fun clearState() {
        _pendingDialog.value = null
        _selectedSearchResult.value = null
        _checkedOutItemsByUser.value = mutableMapOf()
        _checkoutState.value = ViewState.Empty
    }

    /**
     * Handles a scan result: rejects barcodes already checked out, searches supported ones
     * and reports unsupported codes or failed scans.
     */
    fun onBarcodeScanned(outcome: Outcome<BarcodeScannerResponse, ScanError>) {
        // Success and Error outcomes are handled; any other outcome is ignored.
        when (outcome) {
            is Outcome.Success -> {
                val response = outcome.value
                val barcodeValue = response?.barcodeValue
                // Duplicate check: this is true only if the current user's list holds an item with
                // the same barcode; a missing list counts as not checked out.
                val alreadyCheckedOut = _checkedOutItemsByUser.value
                    ?.get(sharedPreferenceStorage.currentUserId)
                    ?.any { it.barcode == response.barcodeValue } ?: false

                if (alreadyCheckedOut) {
                    _pendingDialog.value = ErrorMessage(
                        message = getString(CheckoutStringKey.CHECKOUT_ERROR_ALREADY_CHECKED_OUT_TEXT.key),
                        tone = MessageTone.NEUTRAL
                    )
                    // The scan button is re-enabled only in scanner mode, so manual entry keeps
                    // its own control.
                    if (_inputMode.value == InputMethod.SCANNER) {
                        _scanButtonEnabled.value = true
                    }
                    return
                }

                val scanType = response?.type
                // A scan with no type counts as supported; otherwise some supported format's flag
                // must equal the scan's type. For example, a null type goes straight on to the
                // search.
                val isCodeSupported = scanType == null || supportedMediaTypes.any { mediaType ->
                    mediaType.toBarcodeFlag() == scanType
                }

                if (isCodeSupported) {
                    // Only a non-empty barcode that differs from lastScannedBarcode is searched; a
                    // repeated or empty value just re-enables the scan button.
                    if (
                        !barcodeValue.isNullOrEmpty() &&
                        barcodeValue != lastScannedBarcode
                    ) {
                        // The search runs in viewModelScope, so it stops when the view model is
                        // cleared.
                        viewModelScope.launch {
                            searchBarcode(
                                viewModel = this@CheckoutViewModel,
                                barcode = barcodeValue
                            )
                        }
                    } else {
                        _scanButtonEnabled.value = true
                    }
                } else {
                    // The scanned code type is not supported
                    if (_inputMode.value == InputMethod.SCANNER) {
                        // The invalid-code dialog shows once per distinct code: scanning the same
                        // unsupported value again posts nothing.
                        if (lastScannedBarcode == null || lastScannedBarcode != response?.barcodeValue) {
                            _pendingDialog.value = ErrorMessage(
                                NavigationHelper.formatString(
                                    this@CheckoutViewModel,
                                    CheckoutStringKey.CHECKOUT_INVALID_CODE.key,
                                    hashMapOf("libraryName" to getLibraryFullName())
                                )
                            )
                        }
                    }
                    // Remembered so that the same unsupported code does not show the dialog again.
                    lastScannedBarcode = barcodeValue
                    // In manual mode the unsupported code is reported as not found, passing an
                    // empty string when there is no value.
                    if (_inputMode.value === InputMethod.MANUAL) {
                        showBarcodeNotFound(lastScannedBarcode ?: "")
                    }
                    if (_inputMode.value == InputMethod.SCANNER) {
                        _scanButtonEnabled.value = true
                    }
                }

            }

            is Outcome.Error -> {
                // For a failed scan, the error's key is formatted with the library name and tagged
                // BARCODE_NOT_DETECTED.
                _pendingDialog.value = ErrorMessage(
                    message = NavigationHelper.formatString(
                        this@CheckoutViewModel,
                        outcome.value.key,
                        hashMapOf("libraryName" to getLibraryFullName())
                    ),
                    error = BarcodeSearchError.BARCODE_NOT_DETECTED
                )
            }

            else -> {}
        }
    }

    /**
     * The last unsupported code that onBarcodeScanned saw; it is compared before a search starts
     * and before the invalid-code dialog is shown.
     */
    var lastScannedBarcode: String? = null

    /**
     * Posts the not-found dialog, with the barcode as its text and tagged BIB_NOT_FOUND.
     */
    fun showBarcodeNotFound(barcode: String) {
        _pendingDialog.value = ErrorMessage(
            message = getString(CheckoutStringKey.CHECKOUT_BARCODE_ERROR.key),
            text = barcode,
            error = BarcodeSearchError.BIB_NOT_FOUND
        )
    }

    /**
     * Checks out selectedBarcode for the given format. Both metadataId and selectedBarcode are
     * needed; without either, the state goes to Loading and then straight to Empty.
     */
    fun checkoutBib(bibAvailabilityFormat: BibAvailabilityFormat) {
        _checkoutState.value = ViewState.Loading
        val itemToCheckOut: CheckoutRequest? =
            bibAvailabilityFormat.metadataId?.let {
                selectedBarcode?.let { itemBarcode ->
                    CheckoutRequest(
                        accountId = sharedPreferenceStorage.accountId,
                        metadataId = it,
                        barcode = itemBarcode
                    )
                }
            }
       itemToCheckOut?.let{
            viewModelScope.launch {

                // Message keys for conflict and forbidden responses
                val conflictMessage = mapOf(
                    409 to CheckoutStringKey.CHECKOUT_CONFLICT_409.key,
                    403 to CheckoutStringKey.CHECKOUT_FORBIDDEN_403.key
                )

                // Runs the checkout call through the repository's retry wrapper with its session
                // manager; failures come back as the ApiError values handled below.
                val response = checkoutRepository.safeAPICallWithRetry(
                    { checkoutContinuation(checkoutRepository, it) },
                    BibManager.SavedSearchErrorMapper(conflictMessage),
                    checkoutRepository.userSessionManager
                )

                // Handle success case
                if (response is Outcome.Success) {
                    // Map the successful response to CheckedOutItem
                    val checkout = response.value.mapToData()
                    // Optionally override CheckedOutItem information if metadataId exists
                    checkout.metadataId?.let {
                        // Restores the screen's selection onto the item: the search result, the
                        // format and the barcode that was sent.
                        checkout.searchBibData = selectedSearchResultLive.value?.first
                        checkout.bibAvailabilityFormat = selectedSearchResultLive.value?.second
                        checkout.barcode = selectedBarcode
                    }

                    // Mutates the existing map and list in place, then reassigns the map so that
                    // observers and the derived count emit. For example, a user with 2 items gets
                    // a third, and checkedOutCount becomes 3.
                    val itemsByUser =
                        _checkedOutItemsByUser.value ?: mutableMapOf()
                    val currentList = itemsByUser[sharedPreferenceStorage.currentUserId] ?: mutableListOf()
                    currentList.add(checkout)
                    itemsByUser[sharedPreferenceStorage.currentUserId] = currentList
                    _checkedOutItemsByUser.value = itemsByUser
                    _checkoutState.value = ViewState.Success(checkout)

                } else if (response is Outcome.Error) {
                    // Each error type becomes a message in its own way: UnknownError uses
                    // unavailableText, NetworkError and MaintenanceError look up errorKey, and
                    // ServerError and ConflictError pass errorKey through unchanged.
                    when (val error = response.value) {
                        is ApiError.UnknownError -> {
                            _checkoutState.value =
                                ViewState.Error(message = unavailableText)
                        }

                        is ApiError.NetworkError -> {
                            _checkoutState.value =
                                ViewState.Error(message = getString(error.errorKey))
                        }

                        is ApiError.ServerError -> {
                            _checkoutState.value =
                                ViewState.Error(message = error.errorKey)
                        }

                        is ApiError.MaintenanceError -> {
                            _checkoutState.value =
                                ViewState.Error(message = getString(error.errorKey ?: ""))

                        }

                        is ApiError.ConflictError -> {

                            // A ConflictError also keeps the error's own message in
                            // lastErrorMessage.
                            lastErrorMessage.value = error.message
                            _checkoutState.value =
                                ViewState.Error(message = error.errorKey)
                        }
                    }
                }
            }
        } ?: run { _checkoutState.value = ViewState.Empty }
    }

    /**
     * Enabled only when it is asked for and the mode is scanner, so manual mode always disables
     * the button.
     */
    fun updateScanButtonEnabled(isEnabled: Boolean) {
        // Update the scan button enabled state based on the input source
        _scanButtonEnabled.value = isEnabled && _inputMode.value == InputMethod.SCANNER
    }

    /**
     * Joins the signed-in text and the change-account text with a space; a missing display name
     * becomes an empty name.
     */
    fun buildSignedInAccessibilityText(): String {
        return "${NavigationHelper.formatString(
            this,
            SettingsStringKey.SIGNED_IN_ACCESSIBILITY_TEXT.key,
            hashMapOf("name" to (sharedPreferenceStorage.userDisplayName ?: ""))
        )} ${getString(SettingsStringKey.CHANGE_ACCOUNT_ACCESSIBILITY_TEXT.key)}"
    }
}
