package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.barcode.NavigationHelper;
import app.core.ViewState;
import bindingtags.BindingTags;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Passes a view state to the shimmer layout through NavigationHelper.bindShimmerState.
 */
public final class ShimmerBinding3 extends ShimmerBinding2 {

    /**
     * Bit 0x1 means a new state was set and 0x2 means the first full bind, which only v0 sets.
     */
    public long mDirtyFlags;

    public ShimmerBinding3(androidx.databinding.d_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.A0(bindingComponent, root, 1, null, null));
    }

    private ShimmerBinding3(androidx.databinding.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ShimmerFrameLayout) bindings[0]
        );
        this.mDirtyFlags = -1L;
        this.shimmerLayout.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        v0();
    }

    @Override
    public final boolean B0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setShimmerModel(ViewState ShimmerModel) {

        this.item = ShimmerModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        Q(97);
        super.D0();
    }

    @Override
    public final void i0() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewState item = this.item;

        // Both bits lead to the same call, so the first pass also passes the state, which is null
        // if none was set yet.
        if ((dirtyFlags & 0x3L) != 0) {

            NavigationHelper.bindShimmerState(this.shimmerLayout, item);
        }
    }

    @Override
    public final boolean p0() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void v0() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        super.D0();
    }
}
