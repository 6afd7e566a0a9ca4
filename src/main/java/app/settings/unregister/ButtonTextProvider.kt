package app.settings.unregister

import app.strings.UnregisterKey
import com.selsanex.ui.fragments.settings.interaction.unregisteraccount.UnregisterAccountViewModel

/**
 * Provides the localized text for the unregister button.
 *
 * @property viewModel The ViewModel used for string retrieval
 */
class ButtonTextProvider(
    private val viewModel: UnregisterAccountViewModel
) : () -> String {

    /**
     * Retrieves the localized button text.
     *
     * @return The button display text
     */
    override fun invoke(): String {
        // getButtonText is called on every invocation, and nothing is cached here.
        return viewModel.getButtonText(UnregisterKey.BUTTON_TEXT.key)
    }
}
