/*
 * Holds the catalog and events choice views, each a RelativeLayoutButton paired with a
 * MaterialButton, plus a close button, for the item_switch_search_type_layout layout. Concrete
 * bindings implement setViewModel. inflate returns the binding DataBindingUtil builds for that
 * layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel;
import com.selsanex.ui.viewhelpers.RelativeLayoutButton;
import com.google.android.material.button.MaterialButton;

public abstract class SearchButtonsBinding extends ViewDataBinding  {

    public final MaterialButton eventsRadioButton;
    public final RelativeLayoutButton catalogButton;
    public final RelativeLayoutButton eventsButton;
    public final MaterialButton catalogRadioButton;
    public final MaterialButton closeButton;
    public static final int INCLUDE_ID = 0;

    protected SearchViewModel viewModel;

    /**
     * Returns the field exactly as stored.
     */
    public SearchViewModel getViewModel() {
        return viewModel;
    }

    public SearchButtonsBinding(Object bindingComponent, View view, RelativeLayoutButton catalogButton, MaterialButton catalogRadioButton, MaterialButton closeButton, RelativeLayoutButton eventsButton, MaterialButton eventsRadioButton) {
        // Two observable local-field slots are reserved.
        super(bindingComponent, view, 2);
        this.catalogButton = catalogButton;
        this.catalogRadioButton = catalogRadioButton;
        this.closeButton = closeButton;
        this.eventsButton = eventsButton;
        this.eventsRadioButton = eventsRadioButton;
    }

    public abstract void setViewModel(SearchViewModel viewModel);

    public static SearchButtonsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot is forwarded, so true also adds the new view to root.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.selsanex.surreypl.R.layout.item_switch_search_type_layout, root, attachToRoot);
    }
}
