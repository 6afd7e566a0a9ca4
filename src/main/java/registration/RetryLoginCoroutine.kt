/*
 * Logs in with the given credentials. In the library-card flow, a good result is followed by a
 * second login with the stored credential instead of navigating directly.
 */
package registration

import androidx.lifecycle.viewModelScope
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.ui.activities.registration.RegistrationViewModel
import app.core.Event
import kotlinx.coroutines.launch
import app.network.AddCardResult
import app.strings.ErrorStringKey
import app.errors.buildOkayButtonModel

class RetryLoginCoroutine(private val viewModel: RegistrationViewModel, private val username: String, private val password: String, private val transition:NavigationTransition) {
    suspend operator fun invoke() {
        viewModel._isBusy.value = true
        // Results other than the four cases below produce no event.
        when (val loginResult = viewModel.userSessionManager.login(username, password, transition)) {
            is AddCardResult.Success -> {
                // The follow-up runs in its own viewModelScope coroutine, so this invoke returns
                // without waiting for it. The transition stays FROM_LIBRARY_CARD.
                if(transition == NavigationTransition.FROM_LIBRARY_CARD) {
                    viewModel.viewModelScope.launch {
                        RetryDefaultLoginCoroutine(viewModel, transition).invoke()
                    }
                } else {
                    viewModel._navigationEvents.value = Event(Unit)
                }
            }
            is AddCardResult.CardAdded -> {
                // After a card is added, the follow-up login passes NONE, so FROM_LIBRARY_CARD
                // here becomes NONE there.
                if(transition == NavigationTransition.FROM_LIBRARY_CARD) {
                    viewModel.viewModelScope.launch {
                        RetryDefaultLoginCoroutine(viewModel, NavigationTransition.NONE).invoke()
                    }
                } else {
                    viewModel._navigationEvents.value = Event(Unit)
                }
            }
            is AddCardResult.RegistrationRequired -> {
                // RegistrationRequired is reported as a server error, as in
                // RetryDefaultLoginCoroutine.
                viewModel._errorEvents.value = viewModel.toErrorResult(ErrorStringKey.SERVER_ERROR)
            }
            is AddCardResult.Error -> {
                viewModel._errorEvents.value = loginResult.value.buildOkayButtonModel(viewModel.dispatcher)
            }
            else -> {}
        }
    }
}
