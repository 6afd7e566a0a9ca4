/*
 * Abstract data-binding holder for the locations layout: it keeps the app bar, the bindings of two
 * included layouts, a fragment container, and a protected LocationsViewModel that a generated
 * subclass binds through setViewModel. The static inflate method creates it from a LayoutInflater.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.selsanex.ui.fragments.mainfragments.locations.LocationsViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.selsanex.surreypl.R;

public abstract class LocationsBinding3 extends ViewDataBinding {


    public final AppBarLayout appBarLayout;

    public final LocationsMainContentBinding contentBinding;

    public final FilterToolbarBinding toolbarBinding;

    public final FragmentContainerView fragmentContainer;
    public static final int NO_BINDING_ID = 0;
    protected LocationsViewModel viewModel;

    public LocationsViewModel getViewModel() {
        return viewModel;
    }
    public LocationsBinding3(Object _bindingComponent,
            View _root,
            AppBarLayout appBarLayout,
            LocationsMainContentBinding contentBinding,
            FilterToolbarBinding toolbarBinding, FragmentContainerView fragmentContainer) {
        // Six observable local fields are reserved for the subclass's LiveData or observable
        // registrations.
        super(_bindingComponent, _root, 6);
        this.appBarLayout = appBarLayout;
        this.contentBinding = contentBinding;
        this.toolbarBinding = toolbarBinding;
        this.fragmentContainer = fragmentContainer;
    }

    public abstract void setViewModel(LocationsViewModel viewModel);

    public static LocationsBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil returns the generated subclass for R.layout.fragment_locations; with
        // attachToRoot false, the view takes root's layout params but is not added to it.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_locations, root, attachToRoot);
    }
}
