/*
 * Declares the callback that injects an OnboardingFragment's dependencies.
 */
package app.onboarding;

import com.selsanex.ui.activities.onboarding.OnboardingFragment;

public interface OnboardingFragmentInjector {
	void injectOnboardingFragment(OnboardingFragment onboardingFragment);
}
