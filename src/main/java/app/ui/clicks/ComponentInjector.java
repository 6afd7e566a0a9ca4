/*
 * Injection entry point that fills an AppSwitcherActivity's dependencies.
 */
package app.ui.clicks;

import com.selsanex.ui.activities.appswitcher.AppSwitcherActivity;

public interface ComponentInjector {
    abstract void inject(AppSwitcherActivity appSwitcherActivity);
}
