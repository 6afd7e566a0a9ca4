/*
 * Binds one text row of a location detail list. The item's name becomes the label text, and its
 * link flag picks between a link text appearance and a regular one. Only setItemModel and
 * invalidateAll set dirty bits; nothing is observed.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selsanex.surreypl.R;

import app.locations.detail.LocationDetailAdapter;
import ui.binding.text.TextViewBindings;

public final class TextItemBindingImpl2 extends TextItemBinding {

    // dirty flag
    public long dirtyFlags = -1L;

    public TextItemBindingImpl2(final DataBindingComponent root, final View view) {
        this(root, view, ViewDataBinding.mapBindings(root, view, 2, null, null));
    }

    // Receives the views mapped once by the public constructor.
    private TextItemBindingImpl2(final DataBindingComponent root, final View view, final Object[] bindings) {
        super(root, view, (TextView) bindings[1]);
        this.labelText.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(final int mLocalFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void setItemModel(LocationDetailAdapter.ListItem.OtherInformationItem ItemModel) {
        this.itemModel = ItemModel;
        synchronized (this) {
            // Bit 0x1 falls in the 0x3 mask checked by executeBindings.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemModel);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean itemModelIsLink = false;
        String itemModelName = null;
        LocationDetailAdapter.ListItem.OtherInformationItem itemModel = this.itemModel;

        // With no item the name is null and isLink stays false, so the label is cleared and given
        // the regular style.
        if ((dirtyFlags & 0x3L) != 0) {
            if (itemModel != null) {
                // read itemModel.isLink
                itemModelIsLink = itemModel.isLink();
                // read itemModel.name
                itemModelName = itemModel.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindings.setTextIfChanged(this.labelText, itemModelName);
            TextView textView = this.labelText;
            // The style is applied on every rebinding pass, so an item going from link to non-link
            // switches back to the regular appearance.
            textView.setTextAppearance(itemModelIsLink ? R.style.TextAppearance_App_Body1_Semibold_Link : R.style.TextAppearance_App_Body1_Regular);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 & 0x3 is non-zero, so a full invalidate rebinds the label.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
