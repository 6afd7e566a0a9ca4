/*
 * Declares the base binding for a location-detail heading row. It holds one label view plus the
 * header item that a subclass stores through setOption and exposes through getOption.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.locations.detail.LocationDetailAdapter;

public abstract class FilterOptionBinding extends ViewDataBinding {
    public static final int layoutId;
    protected LocationDetailAdapter.ListItem.HeaderItem option;

    public LocationDetailAdapter.ListItem.HeaderItem getOption() {
        return option;
    }
    @NonNull
    public final TextView optionLabel;

    public FilterOptionBinding(@Nullable final Object o, @NonNull final View view, @NonNull final TextView optionLabel) {
        // Reserves zero local observable slots, since no field listeners are registered here.
        super((Object) o, view, 0);
        this.optionLabel = optionLabel;
    }

    public abstract void setOption(@Nullable final LocationDetailAdapter.ListItem.HeaderItem p0);

    static {
        // Holds 0 rather than a layout id, so inflate supplies the layout resource directly.
        layoutId = 0;
    }

    /** Inflates item_location_detail_heading, the layout this binding is made for. */
    public static FilterOptionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.selsanex.surreypl.R.layout.item_location_detail_heading, root, attachToRoot);
    }
}
