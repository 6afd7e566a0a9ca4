/*
 * Runs a one-time injection of an onboarding activity, and keeps its guard flag on the activity
 * itself.
 */
package app.onboarding;

import com.selsanex.ui.activities.onboarding.Hilt_OnboardingActivity;
import com.selsanex.ui.activities.onboarding.OnboardingActivity;

public final class OnboardingActivityInjector implements a.b_2 {
	public final Hilt_OnboardingActivity activity;

	public OnboardingActivityInjector(Hilt_OnboardingActivity t) {
		this.activity = t;
	}

	@Override
	public final void a() {
		Hilt_OnboardingActivity t = this.activity;
		// Because injected lives on the activity, any other path that sets it also stops this
		// callback from injecting again.
		if (!t.injected) {
			t.injected = true;
			OnboardingActivityGeneratedInjector injector = (OnboardingActivityGeneratedInjector) t.d();
			// the cast checks the activity type before injection
			OnboardingActivity onboardingActivity = (OnboardingActivity) t;
			injector.injectOnboardingActivity(onboardingActivity);
		}

	}
}
