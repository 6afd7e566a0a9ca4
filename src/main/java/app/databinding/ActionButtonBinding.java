/*
 * Binds a saved-search header row from one Header item. The item fills a title text view and a
 * "view all" material button inside a constraint layout, giving each its text and its content
 * description. setItem and invalidateAll set bits in dirtyFlags and request a rebind.
 * executeBindings then takes the flags and clears them under the lock, and writes the views only
 * when bit 1 (item) or bit 2 (full rebind) is set.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.savedsearch.SavedSearchesAdapter;
import com.google.android.material.button.MaterialButton;
import ui.binding.text.TextViewBindings;

public final class ActionButtonBinding extends TextButtonBinding {

    /**
     * Bit 1 means the item changed and bit 2 means everything must be rebound. The starting value
     * has every bit set until the constructor's invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1L;

    public ActionButtonBinding(
        @Nullable DataBindingComponent dataBindingComponent,
        @NonNull View view
    ) {
        // Three slots are mapped: 0 is the root layout, 1 the title text view and 2 the button.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, null, null));
    }

    // Views are mapped once and shared by all lookups below.
    private ActionButtonBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(
            dataBindingComponent, view,
            (TextView) bindings[1],
            (MaterialButton) bindings[2]
        );

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clearing the tags the views carried for mapping leaves them free for other uses once
        // this binding owns them.
        this.textView.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(view);
        // Runs last, after every view field is assigned, so the first pass binds all views.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setItem(@Nullable SavedSearchesAdapter.Item.Header buttonItem) {
        this.item = buttonItem;
        synchronized (this) {
            // The OR keeps a pending full rebind. After construction the flags are 2, so this
            // makes them 3, and the next pass still sees bit 2.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        String text;
        String buttonText;
        String buttonDescription;
        String textDescription;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Reading and clearing under the lock means a flag set by a setter after this point
            // waits for the next pass instead of being lost.
            this.dirtyFlags = 0L;
        }
        SavedSearchesAdapter.Item.Header buttonItem = this.item;
        // With no item, all four values become null, so the next pass clears the old texts and
        // descriptions instead of leaving them.
        if ((flags & 3L) == 0 || buttonItem == null) {
            text = null;
            buttonText = null;
            buttonDescription = null;
            textDescription = null;
        } else {
            buttonText = buttonItem.getViewAllText();
            text = buttonItem.getTitle();
            buttonDescription = buttonItem.getViewAllContentDescription();
            textDescription = buttonItem.getTitleContentDescription();
        }
        if ((flags & 3L) != 0) {
            if (Build.VERSION.SDK_INT >= 4) {
                this.textView.setContentDescription(textDescription);
                this.actionButton.setContentDescription(buttonDescription);
            }
            TextViewBindings.setTextIfChanged(this.textView, text);
            TextViewBindings.setTextIfChanged(this.actionButton, buttonText);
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
            // This assigns rather than ORs, because a full rebind already covers the item bit.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
