package app.home

import com.selsanex.ui.fragments.mainfragments.home.HomeViewModel
import app.strings.HomeKey

/**
 * Returns the title for the content hidden state.
 */
class ContentHiddenTitleProvider(
        private val viewModel: HomeViewModel) : () -> String? {
    /**
     * Looked up on each call, so it follows the current strings.
     */
    override fun invoke(): String? =
            viewModel.getString(HomeKey.CONTENT_HIDDEN_TITLE.key)
}
