/*
 * Drives a ShimmerFrameLayout from a single ViewState variable. setItem stores the state, marks
 * bit 0x1 and schedules a rebind, and invalidateAll sets 0x2. executeBindings copies and clears
 * the flags under the lock and, when either bit is set, passes the layout and the current state to
 * the helper.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.facebook.shimmer.ShimmerFrameLayout;


/**
 * Binds item, a ViewState, to shimmerLayout through NavigationHelper.bindShimmerState.
 */
public final class ShimmerLoadingBinding extends LocationsMainContentBinding  {

    public long mDirtyFlags = -1L;

    public ShimmerLoadingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Both views are found by tag: the ShimmerFrameLayout in slot 0 and a LinearLayout in slot
        // 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ShimmerLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((ShimmerFrameLayout) bindings[0])
            );
        this.shimmerLayout.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the lock is released, so a setItem arriving during the pass sets 0x1 again
        // and triggers another pass.
        app.core.ViewState item1 = item;

        // Example: after setItem(s) the flags are 0x1, 0x1 & 0x3 = 1, so s is handed on; a null
        // item is handed on as null.
        if ((dirtyFlags & 0x3L) != 0) {
            app.barcode.NavigationHelper.bindShimmerState(this.shimmerLayout, item1);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns 0x2, which the 0x3 test treats the same as an item change.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object data, int status) {
        // Nothing is observed, so every change notification is declined.
        return false;
    }

    @Override
    public final void setItem(@Nullable app.core.ViewState Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear that item changed before the rebind is requested.
        notifyPropertyChanged(BR.item);
        requestRebind();
    }

    /* Flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end */

}
