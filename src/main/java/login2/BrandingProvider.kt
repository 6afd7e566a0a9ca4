package login2

import com.selsanex.core.datamodels.LibraryBranding
import com.selsanex.ui.fragments.onboarding.login.LoginViewModel

class BrandingProvider(private val model: LoginViewModel) : () -> LibraryBranding? {
    override fun invoke(): LibraryBranding? {
        // Null when library information is absent or has no branding.
        return model.analyticsTracker.getLibraryInformation()?.branding
    }
}
