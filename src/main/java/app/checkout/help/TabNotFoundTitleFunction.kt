package app.checkout.help

import app.strings.CheckoutStringKey
import com.selsanex.ui.fragments.checkout.solvonia.help.CheckoutHelpViewModel

/**
 * Represents a function that retrieves the title for a tab not found message.
 *
 * @param viewModel The view model that provides access to the necessary data and resources.
 */
class TabNotFoundTitleFunction(private val viewModel: CheckoutHelpViewModel) : Function0<String?> {
    /**
     * Invokes the function to retrieve the tab not found title.
     *
     * @return The title string for the tab not found message.
     */
    override operator fun invoke(): String {
        // Returns non-null although the Function0 type is nullable, and the string is fetched on
        // each call.
        return viewModel.getString(CheckoutStringKey.CHECKOUT_TAB_NOT_FOUND_TITLE.key)
    }
}
