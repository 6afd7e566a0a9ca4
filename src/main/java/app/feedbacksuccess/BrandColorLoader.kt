/*
 * Returns the library's primary brand color as converted by toColorIntOrNull, or null if the
 * library information, branding or color is absent.
 */
package app.feedbacksuccess

import app.util.toColorIntOrNull
import com.selsanex.ui.fragments.feedback.input.success.FeedbackInputSuccessViewModel

internal class BrandColorLoader(val viewModel: FeedbackInputSuccessViewModel) : () -> Any? {
    override fun invoke(): Any? {
        return viewModel.settingsStore.getLibraryInformation()?.branding?.primaryBrandColor
            ?.toColorIntOrNull()
    }
}
