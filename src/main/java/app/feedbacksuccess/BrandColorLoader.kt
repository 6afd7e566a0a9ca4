package app.feedbacksuccess

import app.barcode.NavigationHelper
import com.selsanex.ui.fragments.feedback.input.success.FeedbackInputSuccessViewModel

internal class BrandColorLoader(val viewModel: FeedbackInputSuccessViewModel) : () -> Any? {
    /**
     * Null when library information, branding or the primary colour is missing; parsing is skipped
     * then.
     */
    override fun invoke(): Any? {
        return viewModel.libraryInformationSource.getLibraryInformation()?.branding?.primaryBrandColor
            ?.let { NavigationHelper.parseColor(it) }
    }
}
