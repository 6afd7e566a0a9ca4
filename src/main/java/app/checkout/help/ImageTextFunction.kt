package app.checkout.help

import app.strings.CheckoutStringKey
import com.selsanex.ui.fragments.checkout.solvonia.help.CheckoutHelpViewModel

/**
 * A function class that retrieves the help image text from the CheckoutHelpViewModel.
 *
 * This class is responsible for fetching a specific string associated with the help image
 * in the checkout process, identified by the key [CheckoutStringKey.CHECKOUT_TAG_HELP_IMAGE_TEXT].
 *
 * @param viewModel The ViewModel responsible for accessing the necessary resources.
 */
class ImageTextFunction(private val viewModel: CheckoutHelpViewModel) : Function0<String> {
    /**
     * Invokes the function to retrieve the help image text.
     *
     * @return The string associated with the help image text.
     */
    override operator fun invoke(): String {
        // Looked up on every call rather than cached at construction, so the text follows whatever
        // the view model's strings currently hold.
        return viewModel.getString(CheckoutStringKey.CHECKOUT_TAG_HELP_IMAGE_TEXT.key)
    }
}
