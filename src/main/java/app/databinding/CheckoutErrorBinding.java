/*
 * Abstract binding for a layout with title, body and details TextViews, a Toolbar and an action
 * LinearLayoutButton. One CheckoutErrorViewModel variable drives it: subclasses implement
 * setViewModel, and getViewModel returns the protected mViewModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selsanex.ui.fragments.checkout.error.CheckoutErrorViewModel;
import com.selsanex.ui.viewhelpers.LinearLayoutButton;

public abstract class CheckoutErrorBinding extends ViewDataBinding {
  protected CheckoutErrorViewModel mViewModel;

  public CheckoutErrorViewModel getViewModel() {
      return mViewModel;
  }

  public CheckoutErrorBinding(final Object _bindingComponent, final View _root,
      final TextView titleText, final TextView bodyText,
      final TextView detailsText, final Toolbar toolbar,
      final LinearLayoutButton actionButton) {
    // Passes 0 observed local fields to ViewDataBinding, so nothing is watched at this level.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.detailsText = detailsText;
    this.toolbar = toolbar;
    this.actionButton = actionButton;
  }

  public abstract void setViewModel(@Nullable final CheckoutErrorViewModel viewModel);

  public final TextView bodyText;

  public final TextView detailsText;

  public final Toolbar toolbar;

  public final LinearLayoutButton actionButton;

  public final TextView titleText;

  public static final int modelVariableId;

  static {
    // Fixed at 0 in the static block and final, so it never changes at run time.
    modelVariableId = 0;
  }
}
