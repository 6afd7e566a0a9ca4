package app.onboarding

import com.selsanex.ui.activities.onboarding.OnboardingViewModel

/**
 * Gives null when library information is unavailable, otherwise the branding value.
 */
class BrandingSupplier(private val model: OnboardingViewModel): () -> Any? {
    override fun invoke(): Any? {
        return model.libraryDataSource.getLibraryInformation()?.branding
    }
}
