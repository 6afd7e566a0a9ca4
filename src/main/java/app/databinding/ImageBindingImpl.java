package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import bindinglib.BindingTags;

/**
 * Image-only binding with no variables. Its single dirty bit 0x1 is set only by v0.
 */
public final class ImageBindingImpl extends ImageOnlyBinding  {

    public long dirtyFlags = -1L;

    public ImageBindingImpl(androidx.databinding.d_2 bindingComponent, View root) {
        // One slot: the image is the root view itself.
        this(bindingComponent, root, ViewDataBinding.A0(bindingComponent, root, 1, null, null));
    }
    private ImageBindingImpl(androidx.databinding.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[0]);
        this.iconImage.setTag(null);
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
                dirtyFlags = 1L;
        }
        D0();
    }

    @Override
    public final boolean B0(int localFieldId, int fieldId, Object object) {
        // Nothing is observed, so no field change ever requests a rebind.
        return false;
    }

    @Override
    public final void i0() {
        // nothing is bound here; just clear the pending flags
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
}
