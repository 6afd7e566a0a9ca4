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

    /**
     * Subclasses pass the views in this parameter order. The constructor only stores them.
     */
    public SearchBaseBinding(Object obj, View view, ImageButton clearButton, View divider, RelativeLayout searchLayout, View bottomDivider, SearchView searchView, MaterialButton actionButton, TextView resultText) {
        // 0 is the number of observable local fields.
        super(obj, view, 0);
        this.clearButton = clearButton;
        this.divider = divider;
        this.searchLayout = searchLayout;
        this.bottomDivider = bottomDivider;
        this.searchView = searchView;
        this.actionButton = actionButton;
        this.resultText = resultText;
    }

    // Variables
    public final View divider;
    public final ImageButton clearButton;
    public final MaterialButton actionButton;
    public final View bottomDivider;
    public final TextView resultText;
    public final SearchView searchView;
    public final RelativeLayout searchLayout;
    /**
     * These fields are written by the subclass setters. The base class gives them no defaults, so
     * they start as null.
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

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitleText);


}
