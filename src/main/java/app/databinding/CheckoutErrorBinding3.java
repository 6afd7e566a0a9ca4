/*
 * Abstract binding for the checkout error screen, holding its error detail text and toolbar and
 * the view model that a concrete subclass stores and binds.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selsanex.ui.fragments.checkout.error.CheckoutErrorViewModel;

public abstract class CheckoutErrorBinding3 extends ViewDataBinding {

  public final static int ZERO_FLAGS = 0;

  public final TextView errorDetail;

  public final Toolbar toolbar;

  protected CheckoutErrorViewModel viewModel;

  public CheckoutErrorViewModel getViewModel() {
      return viewModel;
  }

  public CheckoutErrorBinding3(Object _bindingComponent, View _root, TextView errorDetail,
      Toolbar toolbar) {
    // Zero local observable field slots are reserved, so no LiveData or observable is watched
    // through this base class.
    super(_bindingComponent, _root, 0);
    this.errorDetail = errorDetail;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(CheckoutErrorViewModel viewModel);
}
