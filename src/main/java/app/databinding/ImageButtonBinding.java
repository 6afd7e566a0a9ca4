/*
 * Holds a close ImageButton and a label TextView, plus an ImageActionHandler variable whose setter
 * the concrete binding supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.filters.ui.ImageActionHandler;

public abstract class ImageButtonBinding extends ViewDataBinding  {

    public final ImageButton closeButton;
    public static final int INCLUDE_ID = 0;

    /**
     * getActionHandler returns the field exactly as stored.
     */
    protected ImageActionHandler actionHandler;

    public ImageActionHandler getActionHandler() {
        return actionHandler;
    }
    public final TextView labelText;

    public ImageButtonBinding(Object bindingComponent, View view, ImageButton closeButton, TextView labelText) {
        // No observable local-field slots.
        super(bindingComponent, view, 0);
        this.closeButton = closeButton;
        this.labelText = labelText;
    }

    public abstract void setActionHandler(ImageActionHandler actionHandler);

    /** Inflates item_filter_capsule, the layout this binding is made for. */
    public static ImageButtonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.selsanex.surreypl.R.layout.item_filter_capsule, root, attachToRoot);
    }
}
