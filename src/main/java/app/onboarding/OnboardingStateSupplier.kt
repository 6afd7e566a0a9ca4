package app.onboarding

import com.selsanex.ui.activities.onboarding.OnboardingViewModel

/**
 * The onboarding logo's description: the library's full name, read on each invoke, not at
 * construction.
 */
class OnboardingStateSupplier(private val model: OnboardingViewModel): () -> String {
    override fun invoke(): String {
        return model.stringsDataSource.getLibraryFullName()
    }
}
