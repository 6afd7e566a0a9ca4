/*
 * Abstract binding for the locations screen layout, holding a view model and a selected flag whose
 * setters subclasses implement. inflate creates it from fragment_location through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;

import com.selsanex.surreypl.R;
import com.selsanex.ui.fragments.mainfragments.locations.LocationsViewModel;

public abstract class LocationsBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    public LocationsBinding(Object bindingComponent, View root) {
        // The third argument is the number of local fields the binding may observe, here one.
        super(bindingComponent, root, 1);

    }

    protected LocationsViewModel mViewModel;

    public LocationsViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(LocationsViewModel abstractViewModel);

    protected Boolean mSelected;

    public Boolean getSelected() {
        return mSelected;
    }

    public abstract void setSelected(Boolean selected);

    public static LocationsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters and the view is not
        // added to it.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_location, root, attachToRoot);
    }
}
