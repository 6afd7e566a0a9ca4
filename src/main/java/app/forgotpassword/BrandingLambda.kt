/*
 * Returns the branding of the tracker's library information, or null when that information is
 * null.
 */
package app.forgotpassword

import com.selsanex.core.datamodels.Branding
import com.selsanex.ui.fragments.onboarding.forgotpassword.ForgotPasswordViewModel

class BrandingLambda(private val model: ForgotPasswordViewModel) : () -> Branding? {
    override fun invoke(): Branding? = model.analyticsTracker.getLibraryInformation()?.branding
}
