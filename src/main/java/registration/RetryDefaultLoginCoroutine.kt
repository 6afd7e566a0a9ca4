/*
 * Logs in again with the stored credential and turns the result into a navigation or error event
 * on the view model.
 */
package registration

import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.ui.activities.registration.RegistrationViewModel
import app.core.Event
import app.network.AddCardResult
import app.strings.ErrorStringKey
import app.errors.buildOkayButtonModel

class RetryDefaultLoginCoroutine(private val viewModel: RegistrationViewModel, private val transition:NavigationTransition) {
    suspend operator fun invoke() {
        viewModel._isBusy.value = true
        // A missing credential falls back to an empty username and password, so login is still
        // attempted. getCredential is read once for each field.
        val username = viewModel.appSettings.getCredential()?.username ?: ""
        val password = viewModel.appSettings.getCredential()?.password ?: ""
        // Only Success, RegistrationRequired and Error are handled. Any other result, such as
        // CardAdded, emits nothing.
        when (val loginResult = viewModel.userSessionManager.login(username, password, transition)) {
            is AddCardResult.Success -> {
                viewModel._navigationEvents.value = Event(Unit)
            }
            is AddCardResult.RegistrationRequired -> {
                viewModel._errorEvents.value = viewModel.toErrorResult(ErrorStringKey.SERVER_ERROR)
            }
            is AddCardResult.Error -> {
                viewModel._errorEvents.value = loginResult.value.buildOkayButtonModel(viewModel.dispatcher)
            }
            else -> {}
        }
    }
}
