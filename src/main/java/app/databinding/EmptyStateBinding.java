/*
 * Holds the title, subtitle and action TextViews and the root LinearLayout of an empty-state
 * layout for subclasses such as ClearAllBinding; it declares no bound variables.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBinding extends ViewDataBinding  {

    public final TextView actionButton;
    public final TextView subtitleText;
    public final TextView titleText;
    public final LinearLayout rootLayout;

    public EmptyStateBinding(Object bindingComponent, View view, TextView actionButton, TextView subtitleText, TextView titleText, LinearLayout rootLayout) {
        // Zero local-field slots, since nothing here is observed.
        super(bindingComponent, view, 0);
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
    }
}
