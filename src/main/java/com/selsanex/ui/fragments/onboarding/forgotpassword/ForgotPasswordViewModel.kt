/*
 * Backs the password reset entry screen. It holds loading, error and result state in mutable
 * LiveData, and each is exposed through a read-only LiveData getter. The screen's texts are lazy
 * properties built by initializer objects that receive this view model and run on first read. It
 * acts as a BannerTextSource by forwarding to the injected dismissHandler. The companion's
 * formatMessage resolves a reset key through libraryRepository, using the passcode type from
 * accountRepository.
 */
package com.selsanex.ui.fragments.onboarding.forgotpassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.banner.BannerTextSource
import app.core.LibraryInformationHolder
import com.selsanex.core.datamodels.Branding
import dagger.hilt.android.lifecycle.HiltViewModel
import app.core.AppDispatchers
import app.core.Event
import app.forgotpassword.BarcodeLabelLambda
import app.forgotpassword.BrandingLambda
import app.forgotpassword.ForgotPasswordResult
import app.forgotpassword.InstructionsLambda
import app.forgotpassword.ResetButtonTextLambda
import app.forgotpassword.TitleLambda
import app.gateway.getPasswordString
import app.localization.PasscodeType
import app.localization.LocalizedStringProvider
import app.localization.PasscodeProvider
import app.network.LoginManager
import app.strings.PasswordResetKey
import app.ratings.ui.DialogMessage
import javax.inject.Inject

/**
 * ViewModel for the ForgotPassword Entry fragment.
 */
@HiltViewModel
class ForgotPasswordViewModel @Inject constructor(
        val libraryRepository: LocalizedStringProvider,
        val sessionManager: LoginManager,
        val accountRepository: PasscodeProvider,
        private val dismissHandler: BannerTextSource,
        val analyticsTracker: LibraryInformationHolder,
        appDispatchers: AppDispatchers

) : ViewModel(), BannerTextSource by dismissHandler {

    ////////////
    // UI State
    ////////////

    val _isLoading = MutableLiveData(false)

    /**
     * Returns the same object as _isLoading, typed as LiveData so observers cannot set it; it
     * starts at false.
     */
    val isLoadingState: LiveData<Boolean>
        get() {
            return _isLoading
        }

    /**
     * Has no initial value, so observers receive nothing until an error is first set.
     */
    val _isError = MutableLiveData<DialogMessage>()

    val errorState: LiveData<DialogMessage>
        get() {
            return _isError
        }

    /**
     * Results are wrapped in Event and exposed read-only through resultState.
     */
    val _forgotPasswordResult = MutableLiveData<Event<ForgotPasswordResult>>()

    val resultState: LiveData<Event<ForgotPasswordResult>>
        get() {
            return _forgotPasswordResult
        }

    ////////////////
    // Text sources
    ////////////////

    val emailHint: String by lazy(BarcodeLabelLambda(this))

    val titleText: String by lazy(TitleLambda(this))

    val bodyText: String by lazy(InstructionsLambda(this))

    val buttonLabel: String by lazy(ResetButtonTextLambda(this))

    /**
     * May be null; lazy caches the null like any other result, so the initializer runs only once.
     */
    val footerLabel: Branding? by lazy(BrandingLambda(this))

    companion object {

        fun formatMessage(
                model: ForgotPasswordViewModel,
                resetKey: PasswordResetKey): String {

            // A null passcodeType falls back to PASSWORD.
            return model.libraryRepository.getPasswordString(resetKey.key, model.accountRepository.passcodeType ?: PasscodeType.PASSWORD)
        }
    }
}
