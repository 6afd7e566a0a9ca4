package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import bindinglib.BindingTags;
import app.filters.SwitchFilter;
import ui.binding.text.TextViewBindings;

/**
 * Binds a SwitchFilter's title and on state to a text and a switch. Bits: 0x1 is the view model,
 * 0x2 is the full rebind from v0.
 */
public final class SwitchSettingBindingImpl extends SwitchSettingBinding  {

    public long dirtyFlags = -1L;

    public SwitchSettingBindingImpl(androidx.databinding.d_2 bindingComponent, View root) {
        // 3 slots: 0 is the root layout, 1 the description text, 2 the switch.
        this(bindingComponent, root, ViewDataBinding.A0(bindingComponent, root, 3, null, null));
    }
    private SwitchSettingBindingImpl(androidx.databinding.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (SwitchCompat) bindings[2], (TextView) bindings[1]);
        this.toggleSwitch.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.descriptionText.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        v0();
    }

    @Override
    public final boolean p0() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void v0() {
        synchronized(this) {
                dirtyFlags = 2L;
        }
        D0();
    }

    @Override
    public final boolean B0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setViewModel(SwitchFilter viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        Q(34);
        D0();
    }

    @Override
    public final void i0() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelOn = false;
        String viewModelTitle = null;
        SwitchFilter viewModel = this.viewModel;

        // With a null view model the switch ends unchecked and the description text is set to
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                    // read viewModel.on
                    viewModelOn = viewModel.on;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            SwitchCompat toggle = this.toggleSwitch;
            // only touch the switch when its state really changes
            if (toggle.isChecked() != viewModelOn) {
                toggle.setChecked(viewModelOn);
            }
            TextViewBindings.setText(this.descriptionText, viewModelTitle);
        }
    }
}
