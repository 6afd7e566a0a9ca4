package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Base for the locations screen's loading content: a shimmer layout that follows item, a ViewState.
 */
public abstract class LocationsMainContentBinding extends ViewDataBinding {

    public final ShimmerFrameLayout shimmerLayout;

    protected app.core.ViewState item;

    public app.core.ViewState getItem() {
        return item;
    }

    public LocationsMainContentBinding(Object bindingComponent, View root, ShimmerFrameLayout shimmerLayout) {
        super(bindingComponent, root, 0);
        this.shimmerLayout = shimmerLayout;
    }

    public abstract void setItem(app.core.ViewState item);
}
