/*
 * Declares the base binding for a saved-search row, holding the search item that subclasses set
 * through setItem; it exposes no view fields and inflates item_saved_search_layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.savedsearch.SavedSearchesAdapter;

public abstract class ItemDetailBinding extends ViewDataBinding {
    public static final int layoutId;
    protected SavedSearchesAdapter.Item.SearchItem item;

    public SavedSearchesAdapter.Item.SearchItem getItem() {
        return item;
    }

    public ItemDetailBinding(final View view, final Object o) {
        // Takes the view before the tag object but passes them on in ViewDataBinding's order, with
        // no observable slots.
        super(o, view, 0);
    }

    public abstract void setItem(@Nullable final SavedSearchesAdapter.Item.SearchItem p0);

    static {
        layoutId = 0;
    }

    /** Inflates item_saved_search_layout, the layout this binding is made for. */
    public static ItemDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.selsanex.surreypl.R.layout.item_saved_search_layout, root, attachToRoot);
    }
}
