package app.onboarding;

/**
 * The object from d() in BaseOnboardingFragment must implement this interface.
 */
public interface OnboardingFragmentInjector {
	void injectOnboardingFragment();
}
