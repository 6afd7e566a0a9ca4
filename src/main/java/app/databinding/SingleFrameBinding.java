package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.binding.BindingTags;

/**
 * Binds no data. It observes no fields, so B0 always reports no change and i0 only clears the
 * flags.
 */
public final class SingleFrameBinding extends EmptyBinding {
	public long dirtyFlags;

    @Override
    public final boolean B0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    public SingleFrameBinding(androidx.databinding.d_2 _bindingComponent,
                                     View _root) {
     this(_bindingComponent, _root, ViewDataBinding.A0(_bindingComponent, _root, 1, null, null));
    }
    private SingleFrameBinding(androidx.databinding.d_2 _bindingComponent, View _root, Object[] bindings) {
        super(_root, _bindingComponent);
        this.dirtyFlags = -1L;
        final FrameLayout cached = (FrameLayout )bindings[0];
        ((FrameLayout) cached).setTag(null);
        _root.setTag(BindingTags.dataBinding, this);
        v0();
    }

    @Override
    public final boolean p0() {
        synchronized(this) {
            if(dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void v0() {
        synchronized(this) {
                // p0 reports pending work from construction until the first i0 pass clears this
                // bit.
                dirtyFlags = 0x1L;
        }
        D0();
    }

	@Override
	public final void i0() {
		synchronized(this) {
				this.dirtyFlags = 0L;
		}
	}
}
