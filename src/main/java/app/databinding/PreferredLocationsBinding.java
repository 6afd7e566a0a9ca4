/*
 * Declares the binding class for fragment_preferred_locations. It exposes the toolbar, the list,
 * the empty-state text and the floating add button, and leaves storing and applying the
 * ElteVoViewModel to a subclass through setViewModel. Screens create it with an inflate overload
 * or attach it to an existing root with bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selsanex.surreypl.R;
import com.selsanex.ui.fragments.settings.interaction.eltevo.ElteVoViewModel;

/**
 * The preferred locations screen: toolbar, the list, its empty text and the add button.
 */
public abstract class PreferredLocationsBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final TextView emptyText;
    public final RecyclerView elteVoRecyclerView;
    public final FloatingActionButton addPreferredLocationButton;

    protected ElteVoViewModel viewModel;

    public ElteVoViewModel getViewModel() {
        return viewModel;
    }

    protected PreferredLocationsBinding(Object _bindingComponent, View _root, Toolbar toolbar, TextView emptyText, RecyclerView elteVoRecyclerView, FloatingActionButton addPreferredLocationButton) {
        // One local observable field is reserved, which the subclass can register to rebind when
        // an observed value changes.
        super(_bindingComponent, _root, 1);
        this.toolbar = toolbar;
        this.emptyText = emptyText;
        this.elteVoRecyclerView = elteVoRecyclerView;
        this.addPreferredLocationButton = addPreferredLocationButton;
    }

    public abstract void setViewModel(ElteVoViewModel viewModel);

    public static PreferredLocationsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_preferred_locations, root, attachToRoot);
    }

    public static PreferredLocationsBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout parameters are not resolved against any
        // container and nothing is attached; the caller must add the view itself.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_preferred_locations, null, false);
    }

    public static PreferredLocationsBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
