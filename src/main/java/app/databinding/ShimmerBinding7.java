/*
 * Binds a shimmer placeholder to a ViewState. setShimmerConfig stores the state and marks bit 1,
 * and invalidateAll marks bit 2. executeBindings hands the current state to
 * NavigationHelper.bindShimmerState when either bit is set. The constructor maps the shimmer root
 * and its inner LinearLayout, clears their binding tags and invalidates. The first pass therefore
 * binds whatever state is stored, or null if none was set.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.barcode.NavigationHelper;
import com.facebook.shimmer.ShimmerFrameLayout;
import app.core.ViewState;

public final class ShimmerBinding7 extends IncludedFooterBinding {

    public long dirtyFlags = -1L;
    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerBinding7(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Two slots: index 0 is the ShimmerFrameLayout root and index 1 the inner LinearLayout. No
        // ids are looked up.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    // Takes the views mapped once from the layout
    private ShimmerBinding7(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(view, bindingComponent);
        shimmerLayout = (ShimmerFrameLayout) bindings[0];
        shimmerLayout.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable fields are registered, so there is nothing to react to here.
        return false;
    }

    @Override
    public final void setShimmerConfig(ViewState shimmerConfig) {
        this.shimmerConfig = shimmerConfig;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.shimmerConfig);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ViewState shimmerConfig = this.shimmerConfig;

        // Mask 3 = 1|2, so either a new config or a full invalidation leads to a rebind.
        if ((dirtyFlags & 3) != 0) {
            NavigationHelper.bindShimmerState(this.shimmerLayout, shimmerConfig);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }


}
