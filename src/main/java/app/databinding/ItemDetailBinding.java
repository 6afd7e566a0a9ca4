package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import savedsearch.SavedSearchList;

/**
 * Base binding for one saved-search entry. Unlike its siblings, the view comes before the owner
 * argument.
 */
public abstract class ItemDetailBinding extends ViewDataBinding {
    public static final int layoutId;
    protected SavedSearchList.Entries.SavedSearchItemModel item;

    public SavedSearchList.Entries.SavedSearchItemModel getItem() {
        return item;
    }

    public ItemDetailBinding(final View view, final Object o) {
        super(o, view, 0);
    }

    public abstract void setItem(@Nullable final SavedSearchList.Entries.SavedSearchItemModel p0);

    static {
        layoutId = 0;
    }
}
