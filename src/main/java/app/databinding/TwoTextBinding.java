/*
 * Declares the abstract binding for a row with title and subtitle TextViews, driven by one
 * LocationDetailAdapter.ListItem.ContactItem model set through a subclass's setModel. It reserves
 * no observable slots.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.locations.detail.LocationDetailAdapter;

public abstract class TwoTextBinding extends ViewDataBinding {

    public static final int CLINIT;
    /**
     * getModel returns this field, and this class never assigns it.
     */
    protected LocationDetailAdapter.ListItem.ContactItem mModel;

    public LocationDetailAdapter.ListItem.ContactItem getModel() {
        return mModel;
    }
    public final TextView subtitleText;
    public final TextView titleText;

    static {
        CLINIT = 0;
    }

    public TwoTextBinding(Object _bindingComponent, View _root
        , TextView subtitleText
        , TextView titleText
    ) {
        super(_bindingComponent, _root, 0);
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
    public abstract void setModel(LocationDetailAdapter.ListItem.ContactItem Model);

    /** Inflates item_location_contact, the layout this binding is made for. */
    public static TwoTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil infers TwoTextBinding as the return type, so another binding class from
        // this layout fails with ClassCastException. When attachToRoot is false, root only
        // supplies layout parameters.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.selsanex.surreypl.R.layout.item_location_contact, root, attachToRoot);
    }
}
