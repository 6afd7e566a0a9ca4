/*
 * Shows one settings header. setItem stores it and sets dirty bit 0x1, invalidateAll sets 0x2, and
 * executeBindings reacts to either bit by writing the header's title and content description onto
 * the single text view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selsanex.surreypl.BR;

import settings.SettingsAdapter;
import ui.binding.text.TextViewBindings;

/**
 * Binds item_settings_header_layout: the header's title and its content description.
 */
public class ItemSettingsHeaderLayoutBindingImpl extends SingleTextBinding {

    private long mDirtyFlags = -1L;

    public ItemSettingsHeaderLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No id map is passed, because both slots are found through the layout's binding tags: the
        // root LinearLayout in 0 and the text view in 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemSettingsHeaderLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // This tag only marks the view for mapBindings, so it is cleared once the view has been
        // captured.
        textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void setItem(SettingsAdapter.SettingsItem.HeaderItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SettingsAdapter.SettingsItem.HeaderItem header = item;
        if ((dirtyFlags & 0x3L) != 0L) {
            // A null header clears both the title and the description, so the view keeps nothing
            // from an earlier item.
            TextViewBindings.setTextIfChanged(textView, header == null ? null : header.getTitle());
            textView.setContentDescription(header == null ? null : header.getContentDescription());
        }
    }
}
