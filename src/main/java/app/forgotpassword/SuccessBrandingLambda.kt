package app.forgotpassword

import com.selsanex.ui.fragments.onboarding.forgotpassword.ForgotPasswordSuccessViewModel

/**
 * Null if library information is missing or has no branding.
 */
class SuccessBrandingLambda(private val model: ForgotPasswordSuccessViewModel) : () -> String? {
    override fun invoke(): String? = model.analyticsTracker.getLibraryInformation()?.branding
}
