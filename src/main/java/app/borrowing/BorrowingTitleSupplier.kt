/*
 * Supplies the borrowing screen title as a no-argument function, read from the view model on every
 * call.
 */
package app.borrowing

import app.strings.StringKey
import com.selsanex.ui.fragments.mainfragments.borrowing.BorrowingViewModel

class BorrowingTitleSupplier(private val viewModel: BorrowingViewModel) : () -> String {
    override operator fun invoke(): String = viewModel.getString(key = StringKey.BORROWING_TITLE.key)
}
