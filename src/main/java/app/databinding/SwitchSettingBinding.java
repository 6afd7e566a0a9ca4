/*
 * Abstract binding for a switch setting row: a toggle switch and its description text, fixed at
 * construction, and a SwitchFilter model that a subclass stores through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.filters.SwitchFilter;

public abstract class SwitchSettingBinding extends ViewDataBinding {

  public final static int ZERO_FLAGS = 0;

  public final SwitchCompat toggleSwitch;

  public final TextView descriptionText;

  protected SwitchFilter viewModel;

  public SwitchFilter getViewModel() {
      return viewModel;
  }

  public SwitchSettingBinding(Object _bindingComponent, View _root, SwitchCompat toggleSwitch,
      TextView descriptionText) {
    // No local field slots are reserved, so nothing is observed through this base class.
    super(_bindingComponent, _root, 0);
    this.toggleSwitch = toggleSwitch;
    this.descriptionText = descriptionText;
  }

  public abstract void setViewModel(SwitchFilter viewModel);
}
