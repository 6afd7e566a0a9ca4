/*
 * Abstract binding over a primary MaterialButton, a secondary LinearLayoutButton, title and
 * subtitle TextViews and an icon ImageView. Two variables drive it: a ViewState item and a
 * ClickAction handler, whose setters subclasses implement and whose getters return the protected
 * mItem and mHandler fields. LibraryMessageListBinding2 uses it as an included layout, passing its
 * view model as the handler and the message-list state as the item.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selsanex.ui.viewhelpers.LinearLayoutButton;
import com.selsanex.ui.viewhelpers.bindingadapters.ClickAction;
import com.google.android.material.button.MaterialButton;

import app.core.ViewState;

public abstract class ActionButtonsBinding extends ViewDataBinding {
  protected ViewState mItem;

  public ViewState getItem() {
      return mItem;
  }

  protected ClickAction mHandler;

  public ClickAction getHandler() {
      return mHandler;
  }

  public ActionButtonsBinding(final Object _bindingComponent, final View _root,
      final MaterialButton primaryButton,
      final LinearLayoutButton secondaryButton,
      final TextView titleText, final TextView subtitleText,
      final ImageView iconView) {
    // A local-field count of 0 means no observables are registered here; changes reach the views
    // only through the two setters.
    super(_bindingComponent, _root, 0);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconView = iconView;
  }

  public abstract void setHandler(@Nullable final ClickAction handler);

  public abstract void setItem(@Nullable final ViewState item);

  public final MaterialButton primaryButton;

  public final TextView subtitleText;

  public final LinearLayoutButton secondaryButton;

  public final TextView titleText;

  public final ImageView iconView;
}
