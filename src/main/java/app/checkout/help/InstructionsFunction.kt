package app.checkout.help

import app.errors.CheckoutKey
import app.util.Preconditions
import com.selsanex.ui.fragments.checkout.solvonia.help.CheckoutHelpViewModel

/**
 * Function class to retrieve the instructions message for the checkout help process.
 *
 * @param viewModel The view model containing the state and user preferences.
 */
class InstructionsFunction(private val viewModel: CheckoutHelpViewModel) : Function0<String> {
    /**
     * Invokes the function to obtain the formatted instructions message.
     *
     * @return A formatted [String] containing the help instructions based on the current state.
     */
    override operator fun invoke(): String {
        // Reads state.value at call time, so the message reflects the latest state rather than the
        // state when this object was built.
        return Preconditions.formatMessage(CheckoutKey.CHECKOUT_HELP_INSTRUCTIONS, viewModel.state.value)
    }
}
