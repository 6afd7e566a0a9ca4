package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.selsanex.ui.activities.onboarding.OnboardingViewModel;

public abstract class OnboardingBinding2 extends ViewDataBinding {

  public final static int ZERO_FLAGS = 0;

  public final ImageView logoImage;

  /**
   * Set this through setViewModel. A direct write to the field queues no rebind.
   */
  protected OnboardingViewModel viewModel;

  public OnboardingViewModel getViewModel() {
      return viewModel;
  }

  public OnboardingBinding2(Object _bindingComponent, View _root, ImageView logoImage) {
    super(_bindingComponent, _root, 0);
    this.logoImage = logoImage;
  }

  public abstract void setViewModel(OnboardingViewModel viewModel);
}
