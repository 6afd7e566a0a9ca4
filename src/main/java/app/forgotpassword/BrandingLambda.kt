package app.forgotpassword

import com.selsanex.ui.fragments.onboarding.forgotpassword.ForgotPasswordViewModel

/**
 * Null if library information is missing or has no branding.
 */
class BrandingLambda(private val model: ForgotPasswordViewModel) : () -> String? {
    override fun invoke(): String? = model.analyticsTracker.getLibraryInformation()?.branding
}
