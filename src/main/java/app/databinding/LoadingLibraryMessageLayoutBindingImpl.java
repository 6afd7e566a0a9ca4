/*
 * Binds the single shimmer frame of loading_library_message_layout to the ViewState held in mItem.
 * setItem and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later
 * swaps the flags to zero under the lock and, when either bit is set, passes the shimmer and the
 * state to NavigationHelper.bindShimmerState.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import app.barcode.NavigationHelper;
import app.core.ViewState;
import com.selsanex.surreypl.BR;
import com.selsanex.surreypl.R;

/**
 * Binds loading_library_message_layout: its shimmer runs while the list's state is Loading.
 */
public class LoadingLibraryMessageLayoutBindingImpl extends ItemBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
    }

    /**
     * Bit 0x1 means a full rebind and bit 0x2 means the item changed. The starting value of all
     * ones is replaced by 0x1 as soon as the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public LoadingLibraryMessageLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No id map is given, so the root shimmer frame is found through its binding tag and read
        // back from slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private LoadingLibraryMessageLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ShimmerFrameLayout) bindings[0]);
        ((ShimmerFrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setItem(ViewState item) {
        mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
        // Example: after setItem alone the flags are 0x2, and 0x2 & 0x3 is nonzero, so the state
        // is passed on again; with no bits set, nothing runs.
        if ((dirtyFlags & 0x3L) != 0L) {
            NavigationHelper.bindShimmerState(shimmerLayout, mItem);
        }
    }
}
