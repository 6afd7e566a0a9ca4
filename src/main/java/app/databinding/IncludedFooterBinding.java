package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.core.ViewState;

/**
 * The home screen's loading shimmer (loading_home_layout): it follows a view state, set as
 * shimmerConfig.
 */
public abstract class IncludedFooterBinding extends ViewDataBinding {

    protected ViewState shimmerConfig;

    protected IncludedFooterBinding(View root, Object bindingComponent) {
        super(bindingComponent, root, 0);
    }

    public ViewState getShimmerConfig() {
        return shimmerConfig;
    }

    public abstract void setShimmerConfig(ViewState shimmerConfig);
}
