/*
 * Supplies the shelves label, looked up from the view model with the shelves string key on each
 * call.
 */
package app.elrifen

import com.selsanex.ui.fragments.mainfragments.shelves.ElriFenViewModel
import app.strings.ShelfStringKey

class ShelvesKeySupplier(private val viewModel: ElriFenViewModel) : () -> String {
    override fun invoke(): String {
        return viewModel.getString(ShelfStringKey.SHELVES.key)
    }
}
