package app.borrowing

import com.selsanex.ui.fragments.mainfragments.borrowing.BorrowingViewModel

class NonNullStringSupplier(
    private val viewModel: BorrowingViewModel
) :
    () -> String {
    /**
     * The selected library, as its twin in the shelves screen reads it (ViewModelTextSupplier);
     * never null: a missing one becomes an empty string. Re-read on every call.
     */
    override operator fun invoke(): String {
        return viewModel.sharedPreferenceStorage.selectedLibraryIdentifier.orEmpty()
    }
}
