/*
 * Abstract binding that references no views of its own and carries only a ViewState model, stored
 * by a subclass's setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.core.ViewState;

public abstract class EmptyStateBinding2 extends ViewDataBinding {

  protected ViewState viewModel;

  public ViewState getViewModel() {
      return viewModel;
  }

  public EmptyStateBinding2(View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
  }

  public abstract void setViewModel(ViewState viewModel);
}
