package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_onboarding, the onboarding activity's host of the onboarding navigation
 * graph; it has no variables.
 */
public abstract class OnboardingNavBindingBase extends ViewDataBinding {

    public OnboardingNavBindingBase(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
