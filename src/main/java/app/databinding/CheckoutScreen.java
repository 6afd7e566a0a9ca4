/*
 * Binds a loading layout's shimmer to a ViewState item. setItem and invalidateAll each set a dirty
 * bit and request a rebind. executeBindings hands the current item to
 * NavigationHelper.bindViewState whenever either bit is set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.selsanex.surreypl.BR;

import app.barcode.NavigationHelper;
import app.core.ViewState;

/**
 * Binds custom_search_loading_layout: the shimmer follows the results state. Dirty bits: 0x1 item,
 * 0x2 full rebind.
 */
public final class CheckoutScreen extends ShimmerBinding {

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public CheckoutScreen(DataBindingComponent bindingComponent, View root) {
        // One slot: the root, which is the shimmer layout itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private CheckoutScreen(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ShimmerFrameLayout) bindings[0]);
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit, which executeBindings' mask also covers.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void setItem(ViewState item) {
        this.item = item;
        synchronized (this) {
            // ORs with the flags, so an item set before a pending full rebind keeps both bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // 0x3 covers both bits. After the constructor the flags are 0x2, and 0x2 & 0x3 is
        // non-zero, so the first pass binds even if no item has been set.
        if ((dirtyFlags & 0x3L) != 0L) {
            // The item may still be null on that first pass.
            NavigationHelper.bindViewState(this.shimmerLayout, item);
        }
    }
}
