/*
 * Holds the two views of a saved-search header row and its Header item; getItem returns whatever
 * the subclass's setItem last stored, or null before the first call.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.savedsearch.SavedSearchesAdapter;

import com.google.android.material.button.MaterialButton;

/**
 * Base binding for a row of one text and one MaterialButton, fed by an
 * SavedSearchesAdapter.Item.Header set through setItem.
 */
public abstract class TextButtonBinding extends ViewDataBinding {
    public static final int sTitleIndex = 0;
    public final TextView textView;
    public final MaterialButton actionButton;
    protected SavedSearchesAdapter.Item.Header item;

    public SavedSearchesAdapter.Item.Header getItem() {
        return item;
    }

    public TextButtonBinding(Object component, View root, TextView textView,
            MaterialButton actionButton) {
        // The 0 reserves no slots for observed fields, so the row changes only through setItem.
        super(component, root, 0);
        this.textView = textView;
        this.actionButton = actionButton;
    }


    public abstract void setItem(SavedSearchesAdapter.Item.Header item);
}
