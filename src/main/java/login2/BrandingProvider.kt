/*
 * Supplies the library's branding from the view model's analytics tracker, or null when no library
 * information is available.
 */
package login2

import com.selsanex.core.datamodels.Branding
import com.selsanex.ui.fragments.onboarding.login.LoginViewModel

class BrandingProvider(private val model: LoginViewModel) : () -> Branding? {
    override fun invoke(): Branding? {
        return model.analyticsTracker.getLibraryInformation()?.branding
    }
}
