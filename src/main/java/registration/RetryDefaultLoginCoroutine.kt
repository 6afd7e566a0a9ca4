package registration

import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.ui.activities.registration.RegistrationViewModel
import app.core.Event
import app.network.AddCardResult
import app.strings.ErrorStringKey
import app.bibs.util.BibsUtils

class RetryDefaultLoginCoroutine(private val viewModel: RegistrationViewModel, private val transition:NavigationTransition) {
    suspend operator fun invoke() {
        viewModel.mutableIsBusy.value = true
        // A missing stored credential yields empty strings, and login is still attempted with
        // them.
        val username = viewModel.appSettings.getCredential2()?.username ?: ""
        val password = viewModel.appSettings.getCredential2()?.password ?: ""
        // Unlike RetryLoginCoroutine, CardAdded is not handled here and falls to the empty branch,
        // so no event is emitted.
        when (val loginResult = viewModel.userSessionManager.login(username, password, transition)) {
            is AddCardResult.Success -> {
                viewModel.mutableNavigationEvents.value = Event(Unit)
            }
            is AddCardResult.RegistrationRequired -> {
                viewModel.mutableErrorEvents.value = viewModel.toErrorResult(ErrorStringKey.SERVER_ERROR)
            }
            is AddCardResult.Error -> {
                viewModel.mutableErrorEvents.value = BibsUtils.buildOkayButtonModel(loginResult.value, viewModel.dispatcher)
            }
            else -> {}
        }
    }
}
