/*
 * Binds a loading placeholder in which a shimmer frame layout at the root wraps a linear layout.
 * The view state set as view model is handed, together with the shimmer view, to a helper.
 * setViewModel and invalidateAll set dirty bits and request a rebind. executeBindings takes and
 * clears the bits under the lock and calls the helper when either bit was set.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.core.ViewState;
import app.barcode.NavigationHelper;

public final class ShimmerBindingImpl2 extends EmptyStateBinding2  {

    public long dirtyFlags = -1L;
    public final ShimmerFrameLayout shimmerView;

    public ShimmerBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private ShimmerBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        // The shimmer layout is the root view at index 0, and the inner linear layout is at index
        // 1.
        this.shimmerView = (ShimmerFrameLayout) bindings[0];
        this.shimmerView.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
        synchronized(this) {
                dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setViewModel(ViewState viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ViewState viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {

            // The helper is called even when the view state is null, so it receives null before
            // any view model is set or after one is cleared.
            NavigationHelper.bindViewState(this.shimmerView, viewModel);
        }
    }
}
