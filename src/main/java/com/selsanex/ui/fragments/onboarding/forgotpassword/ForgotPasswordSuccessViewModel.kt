/*
 * Supplies the texts for the screen shown after a password reset request. It acts as a
 * BannerTextSource by forwarding that interface to the injected dismissHandler. Each text is a
 * lazy property whose initializer object receives this view model and runs on first read. Because
 * the companion's formatMessage sits inside the class, those initializers can use it to resolve a
 * reset key through the private libraryConfig.
 */
package com.selsanex.ui.fragments.onboarding.forgotpassword

import androidx.lifecycle.ViewModel
import app.banner.BannerTextSource
import app.core.LibraryInformationHolder
import com.selsanex.core.datamodels.Branding
import dagger.hilt.android.lifecycle.HiltViewModel
import app.forgotpassword.SuccessBackButtonLambda
import app.forgotpassword.SuccessBrandingLambda
import app.forgotpassword.SuccessInstructionsLambda
import app.forgotpassword.SuccessMessageTitleLambda
import app.forgotpassword.SuccessScreenTitleLambda
import app.gateway.getPasswordString
import app.localization.PasscodeType
import app.localization.LocalizedStringProvider
import app.localization.PasscodeProvider
import app.strings.PasswordResetKey
import com.selsanex.network.apicalls.login.NavigationTransition
import javax.inject.Inject

/**
 * ViewModel for the ForgotPassword success screen.
 */
@HiltViewModel
class ForgotPasswordSuccessViewModel @Inject constructor(
        private val libraryConfig: PasscodeProvider,
        val userSession: LocalizedStringProvider,
        private val dismissHandler: BannerTextSource,
        val analyticsTracker: LibraryInformationHolder
) : ViewModel(), BannerTextSource by dismissHandler {

    /**
     * Starts at FROM_ONBOARDING and keeps that value unless a caller assigns another before it is
     * read.
     */
    var navigationTransition = NavigationTransition.FROM_ONBOARDING

    ////////////////
    // Text sources
    ////////////////

    val title: String by lazy(SuccessScreenTitleLambda(this))

    val subtitle: String by lazy(SuccessMessageTitleLambda(this))

    val actionLabel: String by lazy(SuccessInstructionsLambda(this))

    val closeLabel: String by lazy(SuccessBackButtonLambda(this))

    /**
     * Nullable: lazy caches a null result as well, so a missing branding is not looked up again on
     * later reads.
     */
    val footerLabel: Branding? by lazy(SuccessBrandingLambda(this))

    companion object {
        fun formatMessage(
                model: ForgotPasswordSuccessViewModel,
                resetKey: PasswordResetKey): String {
            // A null passcodeType falls back to PASSWORD, so the lookup never gets a null passcode
            // type.
            return model.userSession.getPasswordString(resetKey.key, model.libraryConfig.passcodeType ?: PasscodeType.PASSWORD)
        }
    }
}
