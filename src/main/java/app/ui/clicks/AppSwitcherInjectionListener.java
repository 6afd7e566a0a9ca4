/*
 * Injects the app-switcher activity through its generated component only once, because injected is
 * set before inject runs and later calls return at once. The activity must be an
 * AppSwitcherActivity and its component a ComponentInjector, or the casts throw.
 */
package app.ui.clicks;

import com.selsanex.ui.activities.appswitcher.AppSwitcherActivity;
import com.selsanex.ui.activities.appswitcher.Hilt_AppSwitcherActivity;

import app.activity.ActivityInjector;

public final class AppSwitcherInjectionListener implements ActivityInjector {

    public final Hilt_AppSwitcherActivity activity;

    public AppSwitcherInjectionListener(Hilt_AppSwitcherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void inject() {
        if (!activity.injected) {
            activity.injected = true;
            ComponentInjector injector = (ComponentInjector) activity.generatedComponent();
            AppSwitcherActivity appSwitcherActivity = (AppSwitcherActivity) activity;
            injector.inject(appSwitcherActivity);
        }
    }
}
