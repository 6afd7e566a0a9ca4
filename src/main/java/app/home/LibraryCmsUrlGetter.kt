/*
 * Supplies the library's CMS URL, or null without library information.
 */
package app.home

import com.selsanex.ui.fragments.mainfragments.home.HomeViewModel

class LibraryCmsUrlGetter(private val viewModel: HomeViewModel) : () -> String? {
    override fun invoke(): String? = viewModel.libraryInfoProvider.getLibraryInformation()?.cmsUrl
}
