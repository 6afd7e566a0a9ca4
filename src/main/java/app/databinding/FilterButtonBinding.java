/*
 * Writes the title and contentDescription strings of one filter object onto a MaterialButton.
 * setFilter stores the object, marks bit 0x1 and requests a rebind, and invalidateAll sets bit
 * 0x2. executeBindings copies and clears the flags under the binding's lock. Then, when either bit
 * is set, it reads both strings from the object and writes them to the button. Every read and
 * write of mDirtyFlags is synchronized on the binding.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ui.binding.text.TextViewBindings;

public final class FilterButtonBinding extends FilterButtonBindingBase  {

    public long mDirtyFlags = -1L;

    public FilterButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, both found by tag: the ConstraintLayout root at 0 and the button at 1, so no
        // id map or includes are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private FilterButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((MaterialButton) bindings[1])
            );
        this.filterButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock; a setFilter that arrives during the pass sets
        // its bit again and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String filterTitle = null;
        java.lang.String filterContentDescription = null;
        settings.SettingsAdapter.SettingsItem.LogoutItem filterValue = filter;

        // 0x3 covers both setFilter and invalidateAll. Example: after setFilter(x) the flags are
        // 0x1, 0x1 & 0x3 = 1, so x.title and x.contentDescription are read. With a null filter,
        // both strings stay null and the button receives null text and description.
        if ((dirtyFlags & 0x3L) != 0) {
                if (filterValue != null) {
                    // read filter.title
                    filterTitle = filterValue.title;
                    // read filter.contentDescription
                    filterContentDescription = filterValue.contentDescription;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // setContentDescription is called only on API level 4 or higher.
                if (ViewDataBinding.SDK_INT >= 4) {
                    this.filterButton.setContentDescription(filterContentDescription);
                }
            TextViewBindings.setTextIfChanged(this.filterButton, filterTitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with 0x2; since executeBindings tests 0x3, this bit does the same
            // work as a filter change.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object data, int status) {
        return false;
    }

    @Override
    public final void setFilter(@Nullable settings.SettingsAdapter.SettingsItem.LogoutItem Filter) {
        this.filter = Filter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear that filter changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.filter);
        requestRebind();
    }

    /* Flag mapping
        flag 0 (0x1L): filter
        flag 1 (0x2L): null
    flag mapping end */

}
