package com.selsanex.ui.fragments.onboarding.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.crash.CrashReporter
import app.banner.BannerTextSource
import app.core.AppDispatchers
import app.core.Event
import app.core.LibraryInformationHolder
import com.selsanex.core.datamodels.Branding
import dagger.hilt.android.lifecycle.HiltViewModel
import storage.CredentialStore
import app.errors.buildOkayButtonModel
import app.localization.LocalizedStringProvider
import app.localization.PasscodeProvider
import app.network.AddCardResult
import app.session.UserSessionManager
import app.ratings.ui.DialogMessage
import com.selsanex.network.apicalls.login.NavigationTransition
import javax.inject.Inject
import login2.BarcodeAccessibilityDescription
import login2.BrandingProvider
import login2.ForgotPasswordLabelProvider
import login2.HeaderTextProvider
import login2.InputTypeLookup
import login2.LoginButtonLabel
import login2.NavigationFlow
import login2.SyreNoLabel
import login2.PasswordLabel
import login2.UsernameLabelProvider

/**
 * ViewModel for the Login fragment.
 *
 * This is the screen that asks users for their barcode and PIN/Password info.
 */
@HiltViewModel
class LoginViewModel @Inject constructor(
        val libraryRepository: LocalizedStringProvider,
        val userSessionManager: UserSessionManager,
        val accountRepository: PasscodeProvider,
        private val dismissHandler: BannerTextSource,
        val analyticsTracker: LibraryInformationHolder,
        private val analyticsLogger: CrashReporter,
        appDispatchers: AppDispatchers,
        val barcodeTracker: CredentialStore

) : ViewModel(), BannerTextSource by dismissHandler {

    /**
     * Overwritten from the navigation args in `LoginFragment.onCreateView` on each view creation.
     * This default applies only before that runs.
     */
    var navigationTransition = NavigationTransition.FROM_ONBOARDING

    ////////////////
    // Text sources
    ////////////////

    val usernameHint: String by lazy(UsernameLabelProvider(this))

    /**
     * Starts false. Only `handleLoginState` sets it back to false, and only for registration and
     * error results.
     */
    val _isLoading = MutableLiveData(false)

    val isLoadingState: LiveData<Boolean>
        get() {
            return _isLoading
        }

    val passwordHint: String by lazy(PasswordLabel(this))


    val barcodeHint: String by lazy(BarcodeAccessibilityDescription(this))


    val forgotPinLabel: String by lazy(ForgotPasswordLabelProvider(this))


    val loginLabel: String by lazy(LoginButtonLabel(this))

    val syreNoLabel: String by lazy(SyreNoLabel(this))

    val errorLabel: Int by lazy(InputTypeLookup(this))

    val titleLabel: String by lazy(HeaderTextProvider(this))

    val footerLabel: Branding? by lazy(BrandingProvider(this))

    ////////////////
    // Error Handling
    ////////////////

    private val _loginErrorState = MutableLiveData<DialogMessage>()

    /**
     * Used to notify the UI that a `DialogMessage` is ready for display.
     */
    val loginErrorState: LiveData<DialogMessage>
        get() {
            return _loginErrorState
        }

    ////////////////
    // Login Result
    ////////////////

    val _loginResultState = MutableLiveData<Event<NavigationFlow>>()

    /**
     * Used to notify the UI that a login attempt led to a navigation of some kind.
     *
     * On success, the user should be sent home. When registration is required,
     * the user should be sent to registration.
     */
    val loginResultState: LiveData<Event<NavigationFlow>>
        get() {
            return _loginResultState
        }

    /**
     * `handleLoginState` lives in the companion so it can write the private LiveData of the model
     * it is given.
     */
    companion object {

        /**
         * Performs pre-processing for the result of a login / card attempt.
         *
         * This is used to set the state of `isLoading.value` to _false_ if registration is
         * required or an error has occurred.
         *
         * It is also to be used to post relevant signals to analytics channels.
         *
         * @param model - `LoginViewModel`
         * @param result - `AddCardResult`
         * @param resetToken - The username the patron has attempted to log in with
         * @param userBarcode - The password the patron has attempted to log in with
         */
        fun handleLoginState(
                model: LoginViewModel,
                result: AddCardResult,
                resetToken: String,
                userBarcode: String) {

            // Every branch assigns `.value` directly, so this must run on the main thread.
            // `LiveData.setValue` throws elsewhere.
            with(model) {
                when (result) {
                    is AddCardResult.Success -> _loginResultState.value = Event(NavigationFlow.NavigateToMain)
                    is AddCardResult.CardAdded -> Unit
                    is AddCardResult.RegistrationRequired -> {

                        // Registration is logged under a fixed event name with Action "manual",
                        // then recorded as a breadcrumb under the same name.
                        analyticsLogger.logEvent(
                                "User registration",
                                mapOf("Action" to "manual"))

                        analyticsLogger.recordBreadcrumb("User registration")

                        // The typed username and password go on to registration, which logs in
                        // with them once it is done.
                        _loginResultState.value = Event(NavigationFlow.Registration(
                                result.registrationUrl,
                                resetToken,
                                userBarcode))
                        // Loading is cleared only after the navigation event is posted. A Success
                        // result leaves `_isLoading` untouched.
                        _isLoading.value = false
                    }
                    is AddCardResult.Error -> {
                        // An error with a null message skips analytics, but the dialog below is
                        // still shown.
                        result.value.message?.let { errorMessage ->
                            analyticsLogger.logEvent(
                                    errorMessage,
                                    mapOf("Action" to "manual"))
                            analyticsLogger.recordBreadcrumb(errorMessage)
                        }
                        // The dialog text comes from `libraryRepository`. A new value replaces any
                        // dialog not yet observed.
                        _loginErrorState.value = result.value.buildOkayButtonModel(libraryRepository)
                        _isLoading.value = false
                    }
                    is AddCardResult.CardAddingError -> {
                        // Handled the same way as `Error`: analytics only when a message exists,
                        // then a dialog, then loading cleared.
                        result.value.message?.let { errorMessage ->
                            analyticsLogger.logEvent(
                                    errorMessage,
                                    mapOf("Action" to "manual"))
                            analyticsLogger.recordBreadcrumb(errorMessage)
                        }
                        _loginErrorState.value = result.value.buildOkayButtonModel(libraryRepository)
                        _isLoading.value = false
                    }
                }
            }
        }
    }
}
