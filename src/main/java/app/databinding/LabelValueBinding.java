/*
 * Binds a location-detail note item to a row: the note label goes into titleText as plain text and
 * the note goes into contentText as HTML. Setting the item sets bit 1 and invalidateAll sets bit
 * 2. executeBindings redraws both views when either bit is set, and uses nulls when no item is
 * present.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.locations.detail.LocationDetailAdapter;

public final class LabelValueBinding extends TextListItemBinding {

    public long dirtyFlags;

    public LabelValueBinding(DataBindingComponent dataBindingComponent, View view) {
        // Three slots, all found by tag; there are no includes and no views found by id alone.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, null));
    }

    // Receives the views mapped once by the public constructor.
    private LabelValueBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (TextView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        this.titleText.setTag(null);
        this.contentLayout.setTag(null);
        this.contentText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so only setViewModel or invalidateAll cause a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String note;
        String noteLabel;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LocationDetailAdapter.ListItem.NoteItem noteItem = this.viewModel;
        // Mask 3 covers bit 1 (a new item) and bit 2 (a full refresh); with a null item, both
        // views get null text.
        long changedFlags = dirtyFlags & 3;
        if (changedFlags != 0 && noteItem != null) {
            noteLabel = noteItem.getNoteLabel();
            note = noteItem.getNote();
        } else {
            noteLabel = null;
            note = null;
        }
        if (changedFlags != 0) {
            TextViewBindingAdapter.setText(this.titleText, noteLabel);
            // The note goes through setHtmlText, so it is treated as HTML, unlike the label.
            com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt.setHtmlText(this.contentText, note);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns bit 2 alone, replacing the all-ones value set in the constructor.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(LocationDetailAdapter.ListItem.NoteItem noteItem) {
        this.viewModel = noteItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }
}
