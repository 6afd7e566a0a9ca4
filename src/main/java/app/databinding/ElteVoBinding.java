/*
 * The base binding for the preferred-location sheet: its toolbar and branch list, and an
 * ElteVoViewModel that the implementing class binds. The static inflate and bind helpers return
 * this type for the fragment_preferred_location_action layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.selsanex.surreypl.R;
import com.selsanex.ui.fragments.settings.interaction.eltevo.ElteVoViewModel;

/**
 * The sheet listing the branches to pick a preferred location from.
 */
public abstract class ElteVoBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final RecyclerView branchesRecyclerView;

    /**
     * Written only through the abstract setter, which also schedules the rebind.
     */
    protected ElteVoViewModel viewModel;

    public ElteVoViewModel getViewModel() {
        return viewModel;
    }

    protected ElteVoBinding(Object _bindingComponent, View _root, Toolbar toolbar, RecyclerView branchesRecyclerView) {
        // Zero observed local fields.
        super(_bindingComponent, _root, 0);
        this.toolbar = toolbar;
        this.branchesRecyclerView = branchesRecyclerView;
    }

    public abstract void setViewModel(ElteVoViewModel viewModel);

    /**
     * DataBindingUtil chooses the implementing binding for this layout.
     */
    public static ElteVoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_preferred_location_action, root, attachToRoot);
    }

    /**
     * No parent is given, so the layout's root layout parameters are not applied.
     */
    public static ElteVoBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_preferred_location_action, null, false);
    }

    /**
     * Binds a view already inflated from this layout.
     */
    public static ElteVoBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
