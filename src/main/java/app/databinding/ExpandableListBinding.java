/*
 * Abstract binding for the item_location_hours layout. It exposes a label view, a value view and
 * their container, together with the HoursItem that a subclass displays through setSelectedItem.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.locations.detail.LocationDetailAdapter;

@SuppressWarnings("unused")
public abstract class ExpandableListBinding extends ViewDataBinding {

	public abstract void setSelectedItem(final LocationDetailAdapter.ListItem.HoursItem selectedItem);

	/** Component Accessibles */
	public final TextView labelView;
	public final LinearLayout container;
	public final TextView valueView;
	/**
	 * Null until assigned; getSelectedItem returns it unchanged.
	 */
	protected LocationDetailAdapter.ListItem.HoursItem selectedItem;

	public LocationDetailAdapter.ListItem.HoursItem getSelectedItem() {
	    return selectedItem;
	}

	/**
	 * Instance Creation Of ExpandableListBinding
	 *
	 * @param bindingComponent bindingComponent
	 * @param view
	 * @param labelView        labelView
	 * @param container        container
	 * @param valueView        valueView
	 */
	public ExpandableListBinding(Object bindingComponent, View view, TextView labelView, LinearLayout container, TextView valueView) {
		// No local observable slots are reserved, so the item is pushed in through its setter
		// rather than observed.
		super(bindingComponent, view, 0);
		this.labelView = labelView;
		this.container = container;
		this.valueView = valueView;
	}

	public static final int layoutVersion;

	static {
		layoutVersion = 0;
	}

    /** Inflates item_location_hours, the layout this binding is made for. */
    public static ExpandableListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates the layout and returns the binding class registered for it,
        // typed here as ExpandableListBinding. With attachToRoot true the view is also added to
        // root.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.selsanex.surreypl.R.layout.item_location_hours, root, attachToRoot);
    }
}
