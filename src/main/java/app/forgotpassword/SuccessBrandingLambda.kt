/*
 * Returns the library branding for the success screen, or null when the tracker has no library
 * information.
 */
package app.forgotpassword

import com.selsanex.core.datamodels.Branding
import com.selsanex.ui.fragments.onboarding.forgotpassword.ForgotPasswordSuccessViewModel

class SuccessBrandingLambda(private val model: ForgotPasswordSuccessViewModel) : () -> Branding? {
    override fun invoke(): Branding? = model.analyticsTracker.getLibraryInformation()?.branding
}
