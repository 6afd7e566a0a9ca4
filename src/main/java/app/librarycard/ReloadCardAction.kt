/*
 * Action that launches the logout coroutine on the fragment's view model in viewModelScope, so the
 * work is tied to the view model's lifetime rather than to the view.
 */
package app.librarycard

import androidx.lifecycle.viewModelScope
import com.selsanex.ui.fragments.librarycard.LibraryCardFragment
import kotlinx.coroutines.launch

class ReloadCardAction(
    private val fragment: LibraryCardFragment
) : Function0<Unit> {
    override fun invoke() {
        val model = fragment.viewModel
        model.viewModelScope.launch { logoutCoroutine(model) }
    }
}
