/*
 * Handles the result of a barcode scan for the scanner fragment, as a function object that takes
 * an Outcome. A success is routed by the view model's navigationTransition. In the onboarding,
 * login and library-card flows the code must match the library's configured card format and is
 * then published to mutableQuery. In any other flow, a new non-empty value starts an ISBN search.
 * Every path that rejects a scan, and every error outcome, calls tryStartProcessing(true) so the
 * scanner can take the next code.
 */
package com.selsanex.ui.fragments.mainfragments.search.barcode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selsanex.core.datamodels.BarcodeScannerResponse
import com.selsanex.core.datamodels.Outcome
import com.selsanex.network.apicalls.login.NavigationTransition
import app.ui.helpers.toBarcodeFlag
import app.ui.helpers.toBarcodeFormat
import kotlinx.coroutines.launch
import app.errors.ErrorMessage
import app.strings.ApiError
import app.strings.BarcodeStringKey

class BarcodeScannerOutcomeHandler(private val fragment: BarcodeScannerFragment) : (Outcome<BarcodeScannerResponse?, ApiError>) -> Unit {
    override fun invoke(outcome: Outcome<BarcodeScannerResponse?, ApiError>) {
        val vm: BarcodeScannerViewModel = fragment.viewModel
        val liveMsg: MutableLiveData<ErrorMessage> = vm.mutableMessage
        if (outcome is Outcome.Success) {
            val value: BarcodeScannerResponse? = outcome.value
            val barcodeValue: String? = value?.barcodeValue
            val navTransition: NavigationTransition? = vm.navigationTransition
            // These three flows expect a library card, not a book barcode, so they skip the ISBN
            // search.
            if (navTransition == NavigationTransition.FROM_ONBOARDING ||
                navTransition == NavigationTransition.FROM_LOGIN ||
                navTransition == NavigationTransition.FROM_LIBRARY_CARD
            ) {
                val value2: BarcodeScannerResponse? = outcome.value
                // A success can carry a null response; it is treated like a card that was not
                // found.
                if (value2 == null) {
                    liveMsg.value = ErrorMessage(vm.getString(BarcodeStringKey.BARCODE_CARD_NOT_FOUND.key), null)
                    vm.tryStartProcessing(true)
                } else {
                    // The scanned code only counts as a library card if its type matches the library's configured card format
                    val barcodeFormat = vm.configStore.getLibraryInformation()?.libraryCardBarcodeFormat
                    val configuredFormat = barcodeFormat?.let(::toBarcodeFormat)
                    // A missing card format in the library information means no scan can match, so
                    // every code lands in the unsupported branch.
                    if (configuredFormat != null && configuredFormat.toBarcodeFlag() == value2.type) {
                        // A matching type with an empty value still counts as not found.
                        if (value2.barcodeValue.isEmpty()) {
                            liveMsg.value = ErrorMessage(vm.getString(BarcodeStringKey.BARCODE_CARD_NOT_FOUND.key), null)
                            vm.tryStartProcessing(true)
                        } else {
                            vm.mutableQuery.value = value2.barcodeValue
                        }
                    } else {
                        // searchQuery holds the last rejected value, so the same unsupported code
                        // scanned repeatedly posts the message only once.
                        if (vm.searchQuery != value2.barcodeValue) {
                            vm.searchQuery = value2.barcodeValue
                            liveMsg.value = ErrorMessage(vm.getString(BarcodeStringKey.BARCODE_NOT_SUPPORTED.key), null)
                        }
                        vm.tryStartProcessing(true)
                    }
                }
            } else if (!barcodeValue.isNullOrEmpty() && barcodeValue != vm.searchQuery) {
                // searchByIsbn runs in viewModelScope, so it is cancelled when the view model is
                // cleared.
                vm.viewModelScope.launch {
                    vm.searchByIsbn(barcodeValue)
                }
            } else {
                // Reached when the value is null, empty or equal to the current searchQuery, so a
                // repeated ISBN scan starts no second search.
                vm.tryStartProcessing(true)
            }
        } else if (outcome is Outcome.Error) {
            // Errors post a message and scanning restarts.
            val msg: String = ApiError.toMessage(outcome.value, vm)
            // The message is built by ApiError.toMessage from the error and the view model's
            // strings.
            liveMsg.value = ErrorMessage(msg, null)
            vm.tryStartProcessing(true)
        }
    }

}
