/*
 * Runs logout with the in-progress flag raised and lowers the flag after logout returns.
 */
package app.librarycard

import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel

suspend fun logoutCoroutine(viewModel: LibraryCardViewModel): Unit {
    viewModel.logoutInProgress.value = true
    viewModel.logoutUtility.logout()
    viewModel.logoutInProgress.value = false
}
