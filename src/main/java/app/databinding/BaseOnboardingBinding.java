package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selsanex.ui.activities.onboarding.OnboardingViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Onboarding pager screen: next and skip buttons, tab indicator and pager. The view model is
 * assigned by subclasses.
 */
public abstract class BaseOnboardingBinding extends ViewDataBinding {

    /**
     * Always 0.
     */
    public static final int DEFAULT_VALUE;

    public final MaterialButton nextButton;

    public final ViewPager2 pager;

    public final MaterialButton skipButton;

    public final TabLayout tabLayout;

    protected OnboardingViewModel viewModel;

    public OnboardingViewModel getViewModel() {
        return viewModel;
    }

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The first button becomes nextButton and the second skipButton. Swapping arguments swaps
     * their roles.
     */
    public BaseOnboardingBinding(Object obj, View view, MaterialButton materialButton, MaterialButton materialButton2, TabLayout tabLayout, ViewPager2 viewPager2) {
        super(obj, view, 0);
        this.nextButton = materialButton;
        this.skipButton = materialButton2;
        this.tabLayout = tabLayout;
        this.pager = viewPager2;
    }

    public abstract void setViewModel(OnboardingViewModel onboardingViewModel);
}
