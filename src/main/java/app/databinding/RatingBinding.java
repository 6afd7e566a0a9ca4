/*
 * Concrete binding for a rating row that shows a rate model's title: the constructor maps the four
 * views once, setRateModel and invalidateAll set bits in mDirtyFlags and request a rebind, and
 * executeBindings takes and clears those bits under the lock before writing the title text. Only
 * the title is bound here; the icon and rating bar are just handed to the base class.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.DataBindingComponent;

import com.selsanex.core.datamodels.RateModel;
import com.selsanex.ui.viewhelpers.accessibilityroles.ConstraintLayoutButton;

import ui.binding.text.TextViewBindings;

public final class RatingBinding extends RateBinding {

  /**
   * Views found by id take slots 2 and 3 of the mapped array of 4; slots 0 and 1 hold the root
   * button layout and the title text view, as the casts show.
   */
  public final static SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(com.selsanex.surreypl.R.id.checkedIcon, 2);
    sViewsWithIds.put(com.selsanex.surreypl.R.id.ratingBar, 3);
  }

  // bit 0: rate model changed, bit 1: rebind everything
  public long mDirtyFlags = -1L;

  public RatingBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, RatingBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  // the layout's views are mapped once and handed on here
  private RatingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        ((ImageView) bindings[2]),
        ((TextView) bindings[1]),
        ((AppCompatRatingBar) bindings[3]));
    this.textView.setTag(null);
    ((ConstraintLayoutButton) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Setting 2 replaces any pending bit 0, which the 0x3 mask in executeBindings still covers,
      // so the title is rewritten either way.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setRateModel(RateModel RateModel) {
    this.rateModel = RateModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.rateModel);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String rateModelTitle = null;
    com.selsanex.core.datamodels.RateModel rateModel = this.rateModel;

    if ((dirtyFlags & 0x3L) != 0) {
      if (rateModel != null) {
        // read rateModel.title
        rateModelTitle = rateModel.getTitle();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindings.setTextIfChanged(this.textView, rateModelTitle);
    }
  }
}
