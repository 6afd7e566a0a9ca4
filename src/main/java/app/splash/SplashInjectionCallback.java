/*
 * Runs dependency injection for the splash activity at most once, using the activity's injected
 * flag so repeated calls do nothing.
 */
package app.splash;

import activity.ActivityInjector;

import com.selsanex.ui.activities.splash.Hilt_SplashActivity;
import com.selsanex.ui.activities.splash.SplashActivity;

public final class SplashInjectionCallback implements ActivityInjector {

    public final Hilt_SplashActivity activity;

    public SplashInjectionCallback(Hilt_SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void inject() {
        Hilt_SplashActivity mActivity = activity;
        if (!mActivity.injected) {
            mActivity.injected = true;
            // The casts require the activity to be a SplashActivity and its component a
            // SplashComponent.
            SplashComponent component = (SplashComponent) mActivity.generatedComponent();
            SplashActivity splashActivity = (SplashActivity) mActivity;
            component.inject(splashActivity);
        }
    }
}
