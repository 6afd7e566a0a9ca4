package ui.customization

import app.localization.FeatureToggles
import app.localization.LibraryFeature
import com.selsanex.ui.fragments.settings.customization.CustomizeHomeScreenViewModel

/**
 * Whether blog posts are enabled: the feature must be on and the library must have CMS enabled.
 */
class BlogPostsEnabledProvider(
    private val featureFlags: FeatureToggles,
    private val viewModel: CustomizeHomeScreenViewModel
) : () -> Boolean {
    override fun invoke(): Boolean {
        // Elvis binds tighter than &&, so missing library information counts as false. It is
        // looked up only when the flag is on.
        return featureFlags.isFeatureEnabled(LibraryFeature.BLOG_POSTS) &&
                viewModel.libraryDataSource.getLibraryInformation()?.cmsEnabled ?: false
    }
}
