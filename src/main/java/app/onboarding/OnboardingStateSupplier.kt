package app.onboarding

import com.selsanex.ui.activities.onboarding.OnboardingViewModel

/**
 * Reads the onboarding state on each invoke, not at construction.
 */
class OnboardingStateSupplier(private val model: OnboardingViewModel): () -> Any? {
    override fun invoke(): Any? {
        return model.stringsDataSource.getOnboardingState()
    }
}
