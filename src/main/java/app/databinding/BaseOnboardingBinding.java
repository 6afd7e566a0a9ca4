/*
 * Base binding for the onboarding screen, exposing two MaterialButtons, a TabLayout and a
 * ViewPager2, together with an OnboardingViewModel that subclasses store in setViewModel and
 * callers read through getViewModel. The static inflate creates it from fragment_onboarding
 * through DataBindingUtil.
 */
package app.databinding;

import com.selsanex.surreypl.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selsanex.ui.activities.onboarding.OnboardingViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public abstract class BaseOnboardingBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final MaterialButton loginButton;

    public final ViewPager2 pager;

    public final MaterialButton syreNoButton;

    public final TabLayout tabLayout;

    protected OnboardingViewModel viewModel;

    public OnboardingViewModel getViewModel() {
        return viewModel;
    }

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The first button becomes loginButton and the second syreNoButton. Swapping arguments swaps
     * their roles.
     */
    public BaseOnboardingBinding(Object obj, View view, MaterialButton materialButton, MaterialButton materialButton2, TabLayout tabLayout, ViewPager2 viewPager2) {
        // The 0 passed to ViewDataBinding means no observable local fields are tracked for this
        // binding.
        super(obj, view, 0);
        this.loginButton = materialButton;
        this.syreNoButton = materialButton2;
        this.tabLayout = tabLayout;
        this.pager = viewPager2;
    }

    public abstract void setViewModel(OnboardingViewModel onboardingViewModel);

    /** Inflates fragment_onboarding and binds it. */
    public static BaseOnboardingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the caller must add the returned root to a parent itself; the
        // cast to this type relies on the layout's binding extending it.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding, root, attachToRoot);
    }
}
