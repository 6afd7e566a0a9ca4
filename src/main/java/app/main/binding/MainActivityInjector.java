package app.main.binding;

import com.selsanex.ui.activities.main.MainActivity;

/**
 * Injects the dependencies of {@link com.selsanex.ui.activities.main.MainActivity}.
 */
public interface MainActivityInjector {
    /**
     * Implemented by the component that ActivityInjectCallback gets from the activity.
     */
    void inject(MainActivity mainActivity);
}
