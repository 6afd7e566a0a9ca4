/*
 * Abstract binding for the saved-search view-all fragment. It holds the included search layout's
 * binding, a list and a toolbar, plus a SavedSearchViewModel set through the abstract
 * setViewModel. inflate uses inflateInternal with a null component and
 * fragment_saved_search_view_all, then casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selsanex.ui.fragments.mainfragments.search.savedsearch.viewall.SavedSearchViewModel;

public abstract class SavedSearchBinding2 extends ViewDataBinding {
    public static final int sTitleIndex = 0;
    /**
     * Stays null until setViewModel runs, so getViewModel can return null.
     */
    protected SavedSearchViewModel viewModel;

    public SavedSearchViewModel getViewModel() {
        return viewModel;
    }
    /**
     * This field is the binding of the included search layout, not a view; its own views are
     * reached through it.
     */
    public final FilterChipsBinding searchLayout;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public SavedSearchBinding2(Object component, View root,
            FilterChipsBinding searchLayout, RecyclerView recyclerView, Toolbar toolbar) {
        // The 2 reserves two slots for observed fields.
        super(component, root, 2);
        this.searchLayout = searchLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }


    public abstract void setViewModel(SavedSearchViewModel viewModel);

    public static SavedSearchBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (SavedSearchBinding2) ViewDataBinding.inflateInternal(inflater,
                com.selsanex.surreypl.R.layout.fragment_saved_search_view_all, root, attachToRoot, null);
    }
}
