/*
 * Abstract binding for title and subtitle TextViews driven by one BorrowingItem.Header variable.
 * Subclasses implement setItem, getItem returns the protected mItem field, and modelVariableId is
 * fixed at 0.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.borrowing.BorrowingItem;

public abstract class SelectableItemBinding extends ViewDataBinding {
  protected BorrowingItem.Header mItem;

  public BorrowingItem.Header getItem() {
      return mItem;
  }

  public SelectableItemBinding(final Object _bindingComponent, final View _root,
      final TextView titleText, final TextView subtitleText) {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setItem(@Nullable final BorrowingItem.Header item);

  public final TextView subtitleText;

  public final TextView titleText;

  public static final int modelVariableId;

  static {
    modelVariableId = 0;
  }
}
