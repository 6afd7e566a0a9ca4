/*
 * Injects the main activity's dependencies at most once when the callback fires. The activity's
 * injected flag is checked and set first, so any later call returns early.
 */
package app.main.binding;

import com.selsanex.ui.activities.main.Hilt_MainActivity;
import com.selsanex.ui.activities.main.MainActivity;

public final class ActivityInjectCallback implements a.b_2 {
    public final Hilt_MainActivity activity;

    public ActivityInjectCallback(Hilt_MainActivity activity) {
        this.activity = activity;
    };

    @Override
    public final void a() {
        Hilt_MainActivity activity = this.activity;
        if (activity.injected) {
            return;
        }
        // The flag is set before inject runs, so a call made while injection is still underway
        // also returns early.
        activity.injected = true;
        ((MainActivityInjector) activity.d()).inject((MainActivity) activity);
    }
}
