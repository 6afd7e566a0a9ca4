/*
 * Abstract binding that wraps a ShimmerFrameLayout and holds two variables, a text and a
 * ViewState. Each is written by an abstract setter in a subclass and read back through its getter,
 * which returns null before the first set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.core.ViewState;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerBinding4 extends ViewDataBinding {
    protected String text;

    public String getText() {
        return text;
    }
    protected ViewState viewState;

    public ViewState getViewState() {
        return viewState;
    }
    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerBinding4(Object component, View root, ShimmerFrameLayout shimmerLayout) {
        // The 0 reserves no slots for observed fields.
        super(component, root, 0);
        this.shimmerLayout = shimmerLayout;
    }

    public abstract void setViewState(ViewState viewState);

    public abstract void setText(String text);
}
