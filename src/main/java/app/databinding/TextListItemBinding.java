/*
 * Declares a location note row's views, a title text and a content text inside a layout, along
 * with the note item it shows, which subclasses bind through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.locations.detail.LocationDetailAdapter;

public abstract class TextListItemBinding extends ViewDataBinding {
    public static final int DIRTY_NONE = 0;
    public final LinearLayout contentLayout;
    public final TextView contentText;
    public final TextView titleText;
    protected LocationDetailAdapter.ListItem.NoteItem viewModel;

    public LocationDetailAdapter.ListItem.NoteItem getViewModel() {
        return viewModel;
    }

    public TextListItemBinding(Object obj, View view, TextView titleText, LinearLayout contentLayout, TextView contentText) {
        // Zero observable local fields, so the row updates only when setViewModel runs again.
        super(obj, view, 0);
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.contentText = contentText;
    }

    public abstract void setViewModel(LocationDetailAdapter.ListItem.NoteItem viewModel);

    /** Inflates item_location_note, the layout this binding is made for. */
    public static TextListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil returns the binding class registered for this layout; a true
        // attachToRoot needs a non-null root.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.selsanex.surreypl.R.layout.item_location_note, root, attachToRoot);
    }
}
