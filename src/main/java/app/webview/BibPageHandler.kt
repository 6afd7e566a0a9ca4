/*
 * Updates the web view title with the about-page title key when the flag is true, else with the
 * navigation-argument title key.
 */
package app.webview

import app.strings.BibStringKey
import com.selsanex.ui.fragments.shared.webview.WebViewFragment

class BibPageHandler(private val fragment: WebViewFragment) : (Boolean) -> Unit {
    override fun invoke(isAbout: Boolean) {
        val titleKey: String =
            if (isAbout) BibStringKey.BIB_ABOUT_THIS_TITLE.key else fragment.navArgs.titleKey
        fragment.webViewModel.updateTitle(titleKey, null)
    }
}
