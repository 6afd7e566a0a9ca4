/*
 * Binds a setting row, made of a switch and a description text, to a switch filter: the filter's
 * title becomes the text and its on flag becomes the switch state. setViewModel and invalidateAll
 * set bits 0x1 and 0x2 and request a rebind. executeBindings takes and clears the bits under the
 * lock before reading the filter's public fields.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.filters.SwitchFilter;
import ui.binding.text.TextViewBindings;

public final class SwitchSettingBindingImpl extends SwitchSettingBinding  {

    public long dirtyFlags = -1L;

    public SwitchSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three views are mapped: the root constraint layout at index 0, the description at index
        // 1 and the switch at index 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private SwitchSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (SwitchCompat) bindings[2], (TextView) bindings[1]);
        this.toggleSwitch.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        synchronized(this) {
                // Overwriting the flags with 0x2 drops a pending 0x1, but the same 0x3 mask tests
                // both bits, so the update still happens.
                dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setViewModel(SwitchFilter viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults apply when the filter is null: the switch ends up unchecked and the
        // description text is cleared.
        boolean viewModelOn = false;
        String viewModelTitle = null;
        SwitchFilter viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                    // read viewModel.on
                    viewModelOn = viewModel.isOn;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            SwitchCompat toggle = this.toggleSwitch;
            // only touch the switch when its state really changes
            if (toggle.isChecked() != viewModelOn) {
                // For example, with the switch already checked and isOn true, nothing is called.
                // With isOn false, setChecked(false) flips the switch, which also notifies any
                // checked-change listener attached to it.
                toggle.setChecked(viewModelOn);
            }
            TextViewBindings.setTextIfChanged(this.descriptionText, viewModelTitle);
        }
    }
}
