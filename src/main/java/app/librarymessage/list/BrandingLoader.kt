/*
 * Supplies the library's branding on demand, or null when the view model's translator has no
 * library information.
 */
package app.librarymessage.list

import com.selsanex.core.datamodels.Branding
import com.selsanex.ui.fragments.librarymessage.list.LibraryMessageListViewModel

class BrandingLoader(private val viewModel: LibraryMessageListViewModel) : () ->
Branding? {
    override fun invoke(): Branding? {
        return viewModel.messageTranslator.getLibraryInformation()?.branding
    }
}
