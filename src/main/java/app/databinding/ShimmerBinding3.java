/*
 * Binds a shimmer placeholder: the root ShimmerFrameLayout is handed to
 * NavigationHelper.bindShimmerState together with the current ViewState. setShimmerModel raises
 * bit 0x1 and invalidateAll sets 0x2. executeBindings makes that call when either bit is set.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.barcode.NavigationHelper;
import app.core.ViewState;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerBinding3 extends ShimmerBinding2 {

    public long mDirtyFlags;

    public ShimmerBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot: the root itself, found through its binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ShimmerBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ShimmerFrameLayout) bindings[0]
        );
        this.mDirtyFlags = -1L;
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setShimmerModel(ViewState ShimmerModel) {

        // The model is stored in mItem, the field that executeBindings reads.
        this.mItem = ShimmerModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.shimmerModel);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewState item = this.mItem;

        // Mask 0x3 covers the model bit 0x1 and the invalidate bit 0x2. The first pass therefore
        // calls bindShimmerState even before a model is set, passing null.
        if ((dirtyFlags & 0x3L) != 0) {

            NavigationHelper.bindShimmerState(this.shimmerLayout, item);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the constructor's -1 with 0x2.
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }
}
