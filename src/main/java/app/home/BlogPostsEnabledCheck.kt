/*
 * Returns true only when the blog posts feature flag is on and library information exists with CMS
 * enabled.
 */
package app.home

import app.localization.LibraryFeature
import com.selsanex.ui.fragments.mainfragments.home.HomeViewModel

class BlogPostsEnabledCheck(private val model: HomeViewModel) : () -> Boolean {
    override fun invoke(): Boolean = model.featureFlagProvider.isFeatureEnabled(LibraryFeature.BLOG_POSTS) &&
            model.libraryInfoProvider.getLibraryInformation()?.cmsEnabled == true
}
