package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import bindinglib.BindingTags;
import app.core.ViewState;
import app.barcode.NavigationHelper;

/**
 * Shows a ViewState on a shimmer layout. Bits: 0x1 is the view model, 0x2 is the full rebind.
 */
public final class ShimmerBindingImpl2 extends EmptyStateBinding2  {

    public long dirtyFlags = -1L;
    public final ShimmerFrameLayout shimmerView;

    public ShimmerBindingImpl2(androidx.databinding.d_2 bindingComponent, View root) {
        // 2 slots: 0 is the shimmer root, 1 an inner LinearLayout that is only untagged.
        this(bindingComponent, root, ViewDataBinding.A0(bindingComponent, root, 2, null, null));
    }
    private ShimmerBindingImpl2(androidx.databinding.d_2 bindingComponent, View root, Object[] bindings) {
        // The parent takes the root before the binding component, unlike the other bindings here.
        super(root, bindingComponent);
        this.shimmerView = (ShimmerFrameLayout) bindings[0];
        this.shimmerView.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        v0();
    }

    @Override
    public final boolean p0() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void v0() {
        synchronized(this) {
                dirtyFlags = 2L;
        }
        D0();
    }

    @Override
    public final boolean B0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setViewModel(ViewState viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        Q(97);
        D0();
    }

    @Override
    public final void i0() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ViewState viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {

            // Runs even when the view model is null, passing null to bindViewState.
            NavigationHelper.bindViewState(this.shimmerView, viewModel);
        }
    }
}
