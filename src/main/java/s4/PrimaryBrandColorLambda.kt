/*
 * Returns the primary brand color passed through NavigationHelper.parseColor, or null when library
 * info, branding or the color is missing.
 */
package s4

import app.barcode.NavigationHelper
import com.selsanex.ui.fragments.feedback.input.FeedbackInputViewModel

class PrimaryBrandColorLambda(private val model: FeedbackInputViewModel) : () -> String? {
    override fun invoke(): String? {
        return model.libraryInfoProvider.get()?.branding?.primaryBrandColor?.let {
            NavigationHelper.parseColor(it)
        }
    }
}
