/*
 * Declares the binding base for search_suggestions_content_layout: one RecyclerView plus a
 * nullable SearchViewModel that a subclass stores through setViewModel and getViewModel returns.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel;

/**
 * Base binding for search_suggestions_content_layout: one list (suggestions or saved searches).
 */
public abstract class SearchResultsListBindingBase extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    protected SearchViewModel viewModel;

    public SearchResultsListBindingBase(Object bindingComponent, View root, RecyclerView recyclerView) {
        // One local observable field is reserved for the subclass to watch.
        super(bindingComponent, root, 1);
        this.recyclerView = recyclerView;
    }

    public SearchViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable SearchViewModel viewModel);
}
