/*
 * Binds a settings row item to a button with a label: the filter's title goes into the label and
 * its content description onto the button. setFilter and invalidateAll raise bits in mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits under the lock and
 * touches the views only if a relevant bit was set.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selsanex.ui.viewhelpers.FrameLayoutButton;

import settings.SettingsAdapter;
import ui.binding.text.TextViewBindings;

public final class ButtonItemBinding extends FrameButtonBinding {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit 0x1 marks a new filter and bit 0x2 a full invalidate; executeBindings tests both with
     * the mask 0x3.
     */
    public long mDirtyFlags;

    public ButtonItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ButtonItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayoutButton) bindings[0]
                , (TextView) bindings[1]
        );
        ImageView disclosureIndicator = (ImageView) bindings[2];
        // Starts fully dirty, but invalidateAll below assigns 0x2, which replaces this value.
        this.mDirtyFlags = -1L;
        this.actionButton.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so only the setter and invalidateAll mark this binding
        // dirty.
        return false;
    }

    @Override
    public final void setFilter(SettingsAdapter.SettingsItem.RowItemsItem Filter) {
        this.mFilter = Filter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.filter);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting under the same lock means a bit set by a concurrent setter is
        // either picked up in this pass or kept for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingsAdapter.SettingsItem.RowItemsItem filter = this.mFilter;
        java.lang.String filterTitle = null;
        java.lang.String filterContentDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null filter leaves both strings null, so the label and the description are
            // cleared.
            if (filter != null) {
                // read filter.title
                filterTitle = filter.title;
                // read filter.contentDescription
                filterContentDescription = filter.contentDescription;
            }

        }
        if ((dirtyFlags & 0x3L) != 0) {

            if (ViewDataBinding.SDK_INT >= 4) {
                this.actionButton.setContentDescription(filterContentDescription);
            }
            TextViewBindings.setTextIfChanged(this.labelText, filterTitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selsanex.surreypl.R.id.disclosureIndicator, 2);
    }

}
