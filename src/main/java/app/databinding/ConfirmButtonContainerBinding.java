/*
 * Binds a confirm button's five optional properties. Each setter stores its value and calls
 * markDirty with its own bit. executeBindings then applies each value whose bit or the full-rebind
 * bit 0x20 is set. The colour, icon and enabled state are also skipped while null, so the button
 * keeps what it had.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.selsanex.surreypl.BR;
import com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt;

/**
 * Binds custom_screen_confirm_button_container: the confirm button's title, disabled colour, icon, click and
 * enabled state, each applied only once it is set. Dirty bits: 0x1 text colour, 0x2 icon, 0x4 text,
 * 0x8 click listener, 0x10 enabled, 0x20 full rebind.
 */
public final class ConfirmButtonContainerBinding extends ButtonBinding {

    /**
     * All bits are set until the constructor's invalidateAll sets 0x20.
     */
    private long mDirtyFlags = -1L;

    public ConfirmButtonContainerBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root frame and the button. No id map is passed, so the bound views are
        // found by the layout's binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ConfirmButtonContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Each mask in executeBindings includes 0x20, so this reapplies every non-null
            // property.
            mDirtyFlags = 0x20L;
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
    public void setTextColor(Integer textColor) {
        this.textColor = textColor;
        markDirty(0x1L, BR.textColor);
    }

    @Override
    public void setIconRes(Integer iconRes) {
        this.iconRes = iconRes;
        markDirty(0x2L, BR.iconRes);
    }

    @Override
    public void setText(String text) {
        this.text = text;
        markDirty(0x4L, BR.text);
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        markDirty(0x8L, BR.clickListener);
    }

    @Override
    public void setButtonEnabled(Boolean buttonEnabled) {
        this.buttonEnabled = buttonEnabled;
        markDirty(0x10L, BR.buttonEnabled);
    }

    /**
     * Shared by all five setters: record the bit under the lock, tell observers, then schedule a
     * rebind.
     */
    private void markDirty(long flag, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(fieldId);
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
            // The flags are copied and cleared under the lock, so a setter that runs during the
            // pass marks a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The colour handed over is the disabled one: an enabled button keeps the app's button blue.
        if ((dirtyFlags & 0x21L) != 0L && textColor != null) {
            ViewBindingAdaptersKt.setButtonBackgroundTint(this.button, null, textColor);
        }
        // Example: setText("Renew") alone leaves 0x4. Here 0x4 & 0x22 is 0, so the icon is
        // skipped, while 0x4 & 0x24 applies the text.
        if ((dirtyFlags & 0x22L) != 0L && iconRes != null) {
            this.button.setIconResource(iconRes);
        }
        if ((dirtyFlags & 0x24L) != 0L) {
            this.button.setText(text);
            // The same text is used as the content description, so screen readers say the button's
            // title.
            this.button.setContentDescription(text);
        }
        if ((dirtyFlags & 0x28L) != 0L) {
            // Unlike the other properties, there is no null check here, so a null listener is
            // passed through.
            this.button.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x30L) != 0L && buttonEnabled != null) {
            // The Boolean is unboxed here, which the null check above makes possible.
            this.button.setEnabled(buttonEnabled);
        }
    }
}
