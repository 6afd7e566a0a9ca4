/*
 * Sends the password reset request for one barcode and turns the outcome into view model state.
 * submit runs the request through safeAPICall with a status-to-message map, clears the loading
 * flag, and then sets either a result event or an error dialog model. It is a suspend function, so
 * it must run in a coroutine, as SubmitClickHandler launches it.
 */
package app.forgotpassword

import com.selsanex.core.datamodels.Outcome
import com.selsanex.ui.fragments.onboarding.forgotpassword.ForgotPasswordViewModel
import app.core.Event
import app.gateway.toPasswordKey
import app.localization.PasscodeType
import retrofit2.Response
import app.strings.ApiError
import app.strings.ErrorStringKey
import app.localization.DefaultPasscodeProvider
import login.LoginManagerImpl
import login.PasswordResetCoroutine
import app.network.ErrorMapper
import app.errors.buildOkayButtonModel

/**
 * Requests a password reset for the barcode and publishes the outcome to the view model.
 */
class ForgotPasswordSubmitContinuation(
    private val model: ForgotPasswordViewModel,
    private val barcode: String
) {
    suspend fun submit() {
        val loginManager = model.sessionManager as LoginManagerImpl
        // The 404 message key is adapted to the account's passcode type, using PASSWORD when none
        // is set.
        val errorMessage = ErrorStringKey.USER_NOT_FOUND_PASSWORD_RESET.key.toPasswordKey(
            model.accountRepository.passcodeType ?: PasscodeType.PASSWORD
        )

        @Suppress("UNCHECKED_CAST")
        val response = loginManager.safeAPICall({ PasswordResetCoroutine(loginManager, barcode)() as Response<Unit> },
            ErrorMapper(mapOf(
                404 to errorMessage,
                503 to ErrorStringKey.UNDER_MAINTENANCE_ERROR.key
            ), ErrorStringKey.FORGOT_PIN_ERROR.key))

        // Cleared before branching so that loading ends for every outcome.
        model._isLoading.value = false

        when (response) {
            is Outcome.Success -> model._forgotPasswordResult.value = Event(ForgotPasswordResult.SUCCESS)
            is Outcome.Error -> model._isError.value = (response.value as ApiError).buildOkayButtonModel(model.libraryRepository)
            is Outcome.SuccessWithNoResponseBody -> {}
        }
    }
}
