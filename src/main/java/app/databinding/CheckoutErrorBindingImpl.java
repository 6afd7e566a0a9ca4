/*
 * Concrete checkout error binding: the constructor maps the layout's views once, setViewModel and
 * invalidateAll set bits in mDirtyFlags and request a rebind, and executeBindings takes and clears
 * those bits under the lock, then writes the toolbar's title, back navigation and accessibility
 * heading.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.selsanex.ui.fragments.checkout.error.CheckoutErrorViewModel;
import com.selsanex.ui.viewhelpers.bindingadapters.ToolbarNavigationKt;
import com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt;

import app.banner.NavigationIcon;

public final class CheckoutErrorBindingImpl extends CheckoutErrorBinding3 {

  /**
   * Views found by id take slots 2 to 4 of the mapped array of 5; slots 0 and 1 hold the root
   * layout and the toolbar, as the casts in the constructor show.
   */
  public final static SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(com.selsanex.surreypl.R.id.errorDetailTextView, 2);
    sViewsWithIds.put(com.selsanex.surreypl.R.id.startGuideline, 3);
    sViewsWithIds.put(com.selsanex.surreypl.R.id.endGuideline, 4);
  }

  // bit 0: view model changed, bit 1: rebind everything
  public long mDirtyFlags = -1L;

  public CheckoutErrorBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, CheckoutErrorBindingImpl.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  // the layout's views are mapped once and handed on here
  private CheckoutErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        ((TextView) bindings[2]),
        ((Toolbar) bindings[1]));
    Guideline endGuideline = (Guideline) bindings[4];
    Guideline startGuideline = (Guideline) bindings[3];
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Assigning rather than OR-ing drops a pending view model bit, but bit 1 alone still matches
      // the 0x3 mask that guards title and navigation, so nothing is skipped.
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
  public final void setViewModel(CheckoutErrorViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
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
      // Copying and clearing under the lock means a flag set by another thread during this pass is
      // kept for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelLazyDetailsGetValue = null;
    com.selsanex.ui.fragments.checkout.error.CheckoutErrorViewModel viewModel = this.viewModel;

    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModel != null) {
        // read viewModel.lazyDetails
        viewModelLazyDetailsGetValue = (String) viewModel.lazyDetails.getValue();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.toolbar.setTitle(viewModelLazyDetailsGetValue);
      ToolbarNavigationKt.setToolbarNavigation(this.toolbar, NavigationIcon.BACK, viewModel, null, null);
    }
    // Only a full invalidation sets bit 1, so after setViewModel alone (flags 1, and 1 & 2 is 0)
    // the heading is not set again.
    if ((dirtyFlags & 0x2L) != 0) {
      ViewBindingAdaptersKt.setTitleAccessibilityHeading(this.toolbar, Boolean.TRUE);
    }
  }
}
