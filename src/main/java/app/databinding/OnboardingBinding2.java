/*
 * Abstract binding for the onboarding logo layout, holding its logo image view and an onboarding
 * view model that a subclass stores; bind attaches a binding to a view that is already inflated.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.selsanex.ui.activities.onboarding.OnboardingViewModel;

public abstract class OnboardingBinding2 extends ViewDataBinding {

  public final static int ZERO_FLAGS = 0;

  public final ImageView logoImageView;

  protected OnboardingViewModel viewModel;

  public OnboardingViewModel getViewModel() {
      return viewModel;
  }

  public OnboardingBinding2(Object _bindingComponent, View _root, ImageView logoImageView) {
    super(_bindingComponent, _root, 0);
    this.logoImageView = logoImageView;
  }

  public abstract void setViewModel(OnboardingViewModel viewModel);

    /** The binding of an inflated fragment_onboarding_logo. */
    public static OnboardingBinding2 bind(View view) {
        // DataBindingUtil.bind returns the view's existing binding if it already has one and
        // otherwise creates it.
        return DataBindingUtil.bind(view);
    }
}
