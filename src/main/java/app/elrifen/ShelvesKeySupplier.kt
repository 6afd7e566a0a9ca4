package app.elrifen

import com.selsanex.ui.fragments.mainfragments.shelves.ElriFenViewModel
import strings.ShelvesStringKey

class ShelvesKeySupplier(private val viewModel: ElriFenViewModel) : () -> String {
    override fun invoke(): String {
        // Resolved on every call rather than cached when constructed.
        return viewModel.getString(ShelvesStringKey.SHELVES.key)
    }
}
