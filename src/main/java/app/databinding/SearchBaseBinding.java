/*
 * Defines the common shape of the search bar bindings. It holds the views a subclass passes in
 * from its layout mapping, the filter and sort variables with read-only getters, and plain string
 * values. Subclasses implement each abstract setter, while this class only stores references and
 * state.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import app.search.ui.SearchType;

public abstract class SearchBaseBinding extends ViewDataBinding {

    public SearchBaseBinding(Object obj, View view, ImageButton barcodeScannerButton, View divider, RelativeLayout inactiveSearchLayout, View searchBarBorder, SearchView searchView, MaterialButton switchButton, TextView resultText) {
        // The 0 is the number of local observable fields that the base ViewDataBinding tracks for
        // this binding.
        super(obj, view, 0);
        this.barcodeScannerButton = barcodeScannerButton;
        this.divider = divider;
        this.inactiveSearchLayout = inactiveSearchLayout;
        this.searchBarBorder = searchBarBorder;
        this.searchView = searchView;
        this.switchButton = switchButton;
        this.resultText = resultText;
    }

    // Variables
    public final View divider;
    public final ImageButton barcodeScannerButton;
    public final MaterialButton switchButton;
    public final View searchBarBorder;
    public final TextView resultText;
    public final SearchView searchView;
    public final RelativeLayout inactiveSearchLayout;
    /**
     * It is protected so subclass setters can assign it, while outside code reads it only through
     * the getter. It stays null until it is set.
     */
    protected Boolean filterEnabled;

    public Boolean getFilterEnabled() {
        return filterEnabled;
    }
    protected SearchType sortOption;

    public SearchType getSortOption() {
        return sortOption;
    }

    // Values
    public String queryText;
    public String hintText;
    public String titleText;
    public String subtitleText;

   // Abstract Methods

    public abstract void setFilterEnabled(Boolean filterEnabled);

    public abstract void setSortOption(SearchType sortOption);

    public abstract void setHint(String hint);

    public abstract void setContentDescription(String contentDescription);

    public abstract void setTabTitle(String tabTitle);

    public abstract void setSubtitle(String subtitleText);


}
