package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.core.ViewState;

/**
 * Base binding for the search screen's loading placeholder, shown while the results state is loading.
 */
public abstract class ShimmerBinding extends ViewDataBinding {
    public final ShimmerFrameLayout shimmerLayout;
    protected ViewState item;

    public ViewState getItem() {
        return item;
    }

    public ShimmerBinding(Object bindingComponent, View root, ShimmerFrameLayout shimmerLayout) {
        super(bindingComponent, root, 0);
        this.shimmerLayout = shimmerLayout;
    }

    public abstract void setItem(ViewState item);
}
