package app.home

import com.selsanex.ui.fragments.mainfragments.home.HomeViewModel
import app.strings.HomeKey

/**
 * Returns the message for the content hidden state.
 */
class ContentHiddenMessageProvider(
        private val viewModel: HomeViewModel) : () -> String? {
    /**
     * Looked up on each call rather than cached, so it follows the view model's current strings.
     */
    override fun invoke(): String? =
            viewModel.getString(HomeKey.CONTENT_HIDDEN_MESSAGE.key)
}
