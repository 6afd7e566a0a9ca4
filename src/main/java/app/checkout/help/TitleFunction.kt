package app.checkout.help

import app.errors.CheckoutKey
import app.util.Preconditions
import com.selsanex.ui.fragments.checkout.solvonia.help.CheckoutHelpViewModel

/**
 * A function that computes the title for the checkout help screen.
 *
 * @param viewModel The view model containing the necessary data for the title.
 */
class TitleFunction(private val viewModel: CheckoutHelpViewModel) : Function0<String?> {
    /**
     * Invokes the function to compute the help title.
     *
     * @return The formatted help title string based on the current state.
     */
    override operator fun invoke(): String {
        // Narrows the declared String? to a non-null String, but callers holding this as Function0
        // still see a nullable type.
        return Preconditions.formatMessage(CheckoutKey.CHECKOUT_HELP_TITLE, viewModel.state.value)
    }
}
