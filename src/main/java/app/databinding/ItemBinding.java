/*
 * Declares the binding for loading_library_message_layout: shimmerLayout is the placeholder
 * animation, and a generated subclass applies the ViewState item. The static methods either
 * inflate the layout through DataBindingUtil or return the binding for a view that is already
 * inflated.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import app.core.ViewState;
import com.selsanex.surreypl.R;

/**
 * The shimmering placeholder rows shown while library messages load.
 */
public abstract class ItemBinding extends ViewDataBinding {
    public final ShimmerFrameLayout shimmerLayout;

    protected ViewState mItem;

    public ViewState getItem() {
        return mItem;
    }

    /** The list's state: the rows shimmer while it is Loading. */
    public abstract void setItem(ViewState item);

    protected ItemBinding(Object _bindingComponent, View _root, ShimmerFrameLayout shimmerLayout) {
        // Observes no fields of its own, so the item reaches the binding only through setItem.
        super(_bindingComponent, _root, 0);
        this.shimmerLayout = shimmerLayout;
    }

    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.loading_library_message_layout, root, attachToRoot);
    }

    /**
     * With no parent, the inflated root takes no layout params from a container and is not
     * attached.
     */
    public static ItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.loading_library_message_layout, null, false);
    }

    public static ItemBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
