package app.solvonia

import app.errors.CheckoutKey
import app.strings.CheckoutStringKey
import com.selsanex.core.datamodels.CheckoutSettings
import com.selsanex.core.datamodels.LibraryTagFormat
import com.selsanex.ui.fragments.checkout.solvonia.checkout.SolvoNiaViewModel

/** The RFID settings of the library, when it has them. */
private fun SolvoNiaViewModel.checkoutSettings(): CheckoutSettings? =
    dataStore.getLibraryInformation()?.checkout?.checkoutSettings

/** The library's own messages (`apps_checkout_…` and the others). */
class LocalizedMessagesProvider(private val viewModel: SolvoNiaViewModel) : () -> Map<String, String>? {
    override fun invoke() = viewModel.dataStore.getLibraryInformation()?.localizedMessages
}

/** The library's start instructions, else the app's scan help text. */
class ScanInstructionsProvider(private val viewModel: SolvoNiaViewModel) : () -> String {
    override fun invoke() = viewModel.dataStore.getLibraryInformation()?.localizedMessages
        ?.get(CheckoutKey.CHECKOUT_GATEWAY_PREFIX.value + CheckoutKey.CHECKOUT_SCAN_INSTRUCTIONS.value)
        ?: viewModel.getString(CheckoutStringKey.CHECKOUT_SCAN_HELP_TEXT.key)
}

/** The data format of the library's item tags; ISO 28560-2 when the library names none. */
class TagFormatProvider(private val viewModel: SolvoNiaViewModel) : () -> LibraryTagFormat {
    override fun invoke() = viewModel.checkoutSettings()?.tagFormat ?: LibraryTagFormat.ISO_28560_2
}

/** The AFI a checked-out item gets; ISO 28560's 0xC2 when the library names none. */
class AfiLoanCodeProvider(private val viewModel: SolvoNiaViewModel) : () -> Int {
    override fun invoke() = viewModel.checkoutSettings()?.afiLoanCode ?: 0xC2
}

/** Whether the item's security is cleared on checkout. */
class SecurityEnabledProvider(private val viewModel: SolvoNiaViewModel) : () -> Boolean {
    override fun invoke() = viewModel.checkoutSettings()?.securityEnabled == true
}

/** Whether an item of several parts may be checked out. */
class SetCheckoutEnabledProvider(private val viewModel: SolvoNiaViewModel) : () -> Boolean {
    override fun invoke() = viewModel.checkoutSettings()?.setCheckoutEnabled == true
}

class TabNotFoundTitleProvider(private val viewModel: SolvoNiaViewModel) : () -> String {
    override fun invoke() = viewModel.getString(CheckoutStringKey.CHECKOUT_TAB_NOT_FOUND_TITLE.key)
}

class BeginTitleProvider(private val viewModel: SolvoNiaViewModel) : () -> String {
    override fun invoke() = viewModel.getString(CheckoutStringKey.CHECKOUT_BEGIN_TITLE.key)
}

class HelpTextProvider(private val viewModel: SolvoNiaViewModel) : () -> String {
    override fun invoke() = viewModel.getString(CheckoutStringKey.CHECKOUT_HELP_TEXT.key)
}

class AnotherItemTitleProvider(private val viewModel: SolvoNiaViewModel) : () -> String {
    override fun invoke() = viewModel.getString(CheckoutStringKey.CHECKOUT_ANOTHER_ITEM.key)
}

class DeactivateSecurityTitleProvider(private val viewModel: SolvoNiaViewModel) : () -> String {
    override fun invoke() = viewModel.getString(CheckoutStringKey.CHECKOUT_DEACTIVATE_SECURITY_TITLE.key)
}

class ImageLabelProvider(private val viewModel: SolvoNiaViewModel) : () -> String {
    override fun invoke() = viewModel.getString(CheckoutStringKey.CHECKOUT_IMAGE_LABEL.key)
}

class FinishTitleProvider(private val viewModel: SolvoNiaViewModel) : () -> String {
    override fun invoke() = viewModel.getString(CheckoutStringKey.CHECKOUT_FINISH_TITLE.key)
}
