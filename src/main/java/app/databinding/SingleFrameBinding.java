/*
 * Data-binding class for a layout made of a single FrameLayout with no bound expressions; it only
 * keeps the dirty-flag bookkeeping that the base class expects.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;


public final class SingleFrameBinding extends EmptyBinding {
	public long dirtyFlags;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public SingleFrameBinding(androidx.databinding.DataBindingComponent _bindingComponent,
                                     View _root) {
     // One slot, no included layouts and no id-only views: index 0 is the root frame.
     this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 1, null, null));
    }
    private SingleFrameBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_root, _bindingComponent);
        this.dirtyFlags = -1L;
        final FrameLayout cached = (FrameLayout )bindings[0];
        ((FrameLayout) cached).setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 marks a pending pass; executeBindings clears it without
                // touching any view.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

	@Override
	public final void executeBindings() {
		synchronized(this) {
				this.dirtyFlags = 0L;
		}
	}
}
