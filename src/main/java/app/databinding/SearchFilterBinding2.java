/*
 * Declares the binding base for search_main_content_layout. It holds the filter and save buttons,
 * the query text, the result list with its flex result bar and scroll container, and the included
 * pagination binding. A subclass stores two variables, a nullable filterEnabled flag and the
 * SearchViewModel, through the abstract setters, and the getters read them back.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel;

/**
 * Base binding for search_main_content_layout: the query line, the page controls, the filter bar
 * with the save and filter buttons, and the result list in its scroll container.
 */
public abstract class SearchFilterBinding2 extends ViewDataBinding {
    @NonNull
    public final MaterialButton filterButton;
    /**
     * This is the binding of an included layout, not a view; its page buttons and title are
     * reached through this object and are fed through its own setItem.
     */
    @NonNull
    public final SelectedFilterBinding selectedFilter;
    @NonNull
    public final TextView queryText;
    @NonNull
    public final MaterialButton saveSearchButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FlexboxLayout resultBar;
    @NonNull
    public final NestedScrollView resultsContainer;

    protected Boolean filterEnabled;
    protected SearchViewModel viewModel;

    public SearchFilterBinding2(Object bindingComponent, View root, MaterialButton filterButton,
            SelectedFilterBinding selectedFilter, TextView queryText, MaterialButton saveSearchButton,
            RecyclerView recyclerView, FlexboxLayout resultBar, NestedScrollView resultsContainer) {
        // Five local observable fields are reserved for the subclass, so up to five observable
        // values can be watched for rebinding.
        super(bindingComponent, root, 5);
        this.filterButton = filterButton;
        this.selectedFilter = selectedFilter;
        this.queryText = queryText;
        this.saveSearchButton = saveSearchButton;
        this.recyclerView = recyclerView;
        this.resultBar = resultBar;
        this.resultsContainer = resultsContainer;
    }

    public Boolean getFilterEnabled() {
        return filterEnabled;
    }

    public SearchViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setFilterEnabled(@Nullable Boolean filterEnabled);

    public abstract void setViewModel(@Nullable SearchViewModel viewModel);
}
