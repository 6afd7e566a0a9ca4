/*
 * Declares the base binding for a filter subsection header row: a single label view and the
 * SubsectionHeader item that a subclass binds through setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.filters.SubsectionHeader;

public abstract class ItemLabelBinding extends ViewDataBinding {
    public static final int layoutId;
    protected SubsectionHeader item;

    public SubsectionHeader getItem() {
        return item;
    }
    @NonNull
    public final TextView label;

    public ItemLabelBinding(@Nullable final Object o, @NonNull final View view, @NonNull final TextView label) {
        // No local observable slots are reserved; the label reference is fixed for the binding's
        // lifetime.
        super((Object) o, view, 0);
        this.label = label;
    }

    public abstract void setItem(@Nullable final SubsectionHeader p0);

    static {
        // Holds 0, so layoutId cannot be used to inflate this row and inflate supplies the layout
        // resource instead.
        layoutId = 0;
    }

    /** Inflates item_subsection_header, the layout this binding is made for. */
    public static ItemLabelBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.selsanex.surreypl.R.layout.item_subsection_header, root, attachToRoot);
    }
}
