/*
 * Runs a login through the session manager and routes the result. A card-added result triggers a
 * second login with the credential the barcode tracker holds, while any other first result goes
 * straight to the view model's shared login-state handler. If the second login succeeds, an
 * add-card event is published to the view model's login result state. If it does not, that result
 * goes to the same handler, but with the username and password the caller passed in.
 */
package login2

import app.core.Event
import app.network.AddCardResult
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.ui.fragments.onboarding.login.LoginViewModel

suspend fun LoginCoroutine(
    model: LoginViewModel,
    username: String,
    password: String,
    transition: NavigationTransition
) {
    val addCardResult: AddCardResult =
        model.userSessionManager.login(
            username,
            password,
            transition
        )

    when (addCardResult) {
        is AddCardResult.CardAdded -> {
            // log in again with the stored credential
            val credential =
                model.barcodeTracker.getCredential()

            val credentialUsername =
                when {
                    // A missing credential or a null username becomes an empty string, so the
                    // second login is still attempted rather than skipped.
                    credential == null -> ""
                    else -> credential.username ?: ""
                }

            val credentialPassword =
                model.barcodeTracker.getCredential()

            val password2 =
                when {
                    credentialPassword == null -> ""
                    else -> credentialPassword.password ?: ""
                }

            // The second login always uses the onboarding transition, whatever transition the
            // caller passed.
            val result2: AddCardResult =
                model.userSessionManager.login(
                    credentialUsername,
                    password2,
                    NavigationTransition.FROM_ONBOARDING
                )

            when (result2) {
                is AddCardResult.Success -> {
                    model._loginResultState.value =
                        Event(
                            NavigationFlow
                                .AddCardResult
                        )
                }

                else -> {
                    LoginViewModel.handleLoginState(
                        model,
                        result2,
                        username,
                        password
                    )
                }
            }
        }

        else ->
            LoginViewModel.handleLoginState(
                model,
                addCardResult,
                username,
                password
            )
    }
}
