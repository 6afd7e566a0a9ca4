/*
 * Fills a location-hours row from a HoursItem. The item's name and time go into two text views,
 * and its bottom margin, a dimension resource id, sets the container's bottom margin.
 * setSelectedItem sets bit 0x1 and invalidateAll sets bit 0x2. Either one makes executeBindings
 * rewrite all three views together, under the same 0x3 mask.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.locations.detail.LocationDetailAdapter;
import ui.binding.text.TextViewBindings;

public final class SectionHeaderBindingImpl extends ExpandableListBinding {

    public SectionHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots come from binding tags: the container in slot 0 and the two text views in
        // slots 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private SectionHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.widget.TextView) bindings[1], (android.widget.LinearLayout) bindings[0], (android.widget.TextView) bindings[2]);
        this.labelView.setTag(null);
        this.container.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2l;
        }
        requestRebind();
    }

    @Override
    public void setSelectedItem(LocationDetailAdapter.ListItem.HoursItem selectedItem) {
        this.selectedItem = selectedItem;
        synchronized(this) {
            mDirtyFlags = mDirtyFlags | 0x1L;
        }
        notifyPropertyChanged(BR.selectedItem);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object localFieldObj, int localFieldIndex) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.locations.detail.LocationDetailAdapter.ListItem.HoursItem selectedItem = this.selectedItem;
        int selectedItemBottomMargin = 0;
        String selectedItemTime = null;
        String selectedItemName = null;
        // A null item leaves the name and time null and the margin id 0.
        if ((dirtyFlags & 0x3L) != 0) {

                Integer bottomMargin = null;
                if (selectedItem != null) {
                    // read selectedItem.name
                    selectedItemName = selectedItem.getName();
                    // read selectedItem.time
                    selectedItemTime = selectedItem.getTime();
                    // read selectedItem.bottomMargin
                    bottomMargin = selectedItem.getBottomMargin();
                }
                // A null margin id stays 0, which means no margin.
                if (bottomMargin != null) {
                    selectedItemBottomMargin = bottomMargin;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindings.setTextIfChanged(this.labelView, selectedItemName);
            // A non-zero id is resolved into pixels through the container's resources with
            // getDimensionPixelSize. An id of 0 skips the lookup and passes 0 pixels.
            app.ui.helpers.ViewUtilsKt.setMarginsWithBottom(this.container, selectedItemBottomMargin != 0 ? this.container.getResources().getDimensionPixelSize(selectedItemBottomMargin) : 0);
            TextViewBindings.setTextIfChanged(this.valueView, selectedItemTime);
        }
    }
    /**
     * Every bit starts set; the constructor's invalidateAll narrows the value to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
