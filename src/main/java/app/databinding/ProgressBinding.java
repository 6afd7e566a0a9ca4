/*
 * Binds a string and a boolean into a layout holding a progress bar inside a FrameLayout, and uses
 * them only to send an accessibility announcement from the frame. setString and setBoolean store
 * the value, set their dirty bit and request a rebind; executeBindings then announces the string
 * when the boolean is true.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.selsanex.surreypl.R;

import app.ui.helpers.ViewUtilsKt;

public final class ProgressBinding extends StringBooleanBinding {
	public static final SparseIntArray VIEW_IDS;
	static {
		VIEW_IDS = new SparseIntArray();
		VIEW_IDS.put(R.id.progressBar, 1);
	}
	/**
	 * Bit 0x1 is the string, 0x2 the boolean and 0x4 a full invalidation.
	 */
	public long dirtyFlags;
	public final FrameLayout frameLayout;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

	@Override
	public final void setBoolean(Boolean booleanValue){
		this.mBoolean = booleanValue;
			synchronized(this) {
				dirtyFlags |= 0x2L;
			}
			notifyPropertyChanged(BR.booleanValue);
			requestRebind();
	}

	@Override
	public final void setString(String stringValue){
		this.mString = stringValue;
			synchronized(this) {
				dirtyFlags |= 0x1L;
			}
			notifyPropertyChanged(BR.stringValue);
			requestRebind();
	}
    public ProgressBinding(androidx.databinding.DataBindingComponent _bindingComponent,
                                     View _root) {
     this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 2, null, VIEW_IDS));
    }
    private ProgressBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root);
        this.dirtyFlags = -1L;
        final ProgressBar cached = (ProgressBar )bindings[1];
        final FrameLayout cached0 = (FrameLayout )bindings[0];
        this.frameLayout = cached0;
        ((FrameLayout) this.frameLayout).setTag(null);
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
                // Replaces, rather than ORs, the flags with the full-invalidation bit 0x4, which
                // the 0x7 mask in executeBindings covers.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
				dirtyFlags = this.dirtyFlags;
				this.dirtyFlags = 0L;
		}
		String stringValue = this.mString;
            Boolean viewUtilsBooleanValue = this.mBoolean;


				// Any dirty bit re-runs the check, so an invalidateAll while the boolean is true
				// repeats the announcement. Example: setString("Loading") then setBoolean(true)
				// before the rebind runs gives flags 0x3 and one announcement; a null string, or a
				// false or null boolean, announces nothing.
				if ((dirtyFlags & 0x7L) != 0L) {
						final FrameLayout layout = this.frameLayout;
						if (Boolean.TRUE.equals(viewUtilsBooleanValue) && stringValue != null) {
								ViewUtilsKt.sendAnnouncement(layout, stringValue);
						}
				}
	}
}
