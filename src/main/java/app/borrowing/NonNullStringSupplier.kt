package app.borrowing

import com.selsanex.ui.fragments.mainfragments.borrowing.BorrowingViewModel

class NonNullStringSupplier(
    private val viewModel: BorrowingViewModel
) :
    () -> String {
    /**
     * Never null: a missing stored string becomes an empty string. Re-read on every call.
     */
    override operator fun invoke(): String {
        return viewModel.sharedPreferenceStorage.getStoredString().orEmpty()
    }
}
