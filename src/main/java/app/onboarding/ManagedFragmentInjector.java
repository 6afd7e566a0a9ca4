/*
 * Declares the callback that injects a LogoOnboardingFragment's dependencies.
 */
package app.onboarding;

public interface ManagedFragmentInjector {
	void injectManagedFragment(LogoOnboardingFragment logoOnboardingFragment);
}
