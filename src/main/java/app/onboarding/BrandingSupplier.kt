/*
 * Reads the library's branding on each call, and gives null when getLibraryInformation returns
 * null.
 */
package app.onboarding

import com.selsanex.core.datamodels.Branding
import com.selsanex.ui.activities.onboarding.OnboardingViewModel

class BrandingSupplier(private val model: OnboardingViewModel): () -> Branding? {
    override fun invoke(): Branding? {
        return model.libraryDataSource.getLibraryInformation()?.branding
    }
}
