package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selsanex.ui.viewhelpers.FrameLayoutButton;

/**
 * The link row (item_link_row): the row itself, a button, and its title. No variables; the adapter
 * writes the title straight to the view.
 */
public abstract class DisclosureItemBindingBase extends ViewDataBinding {

    public final FrameLayoutButton rowView;

    public final TextView titleText;

    protected DisclosureItemBindingBase(Object _bindingComponent, View _root, FrameLayoutButton rowView,
            TextView titleText) {
        super(_bindingComponent, _root, 0);
        this.rowView = rowView;
        this.titleText = titleText;
    }
}
