/*
 * Binds a location contact item into two text views in a LinearLayout: the item's label goes to
 * the title text and its name to the subtitle text. setModel sets bit 0x1 and invalidateAll sets
 * bit 0x2, and executeBindings copies both strings whenever either bit is set.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.locations.detail.LocationDetailAdapter;
import ui.binding.text.TextViewBindings;

public final class TextPairBinding extends TwoTextBinding {
	public long dirtyFlags;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public TextPairBinding(androidx.databinding.DataBindingComponent _bindingComponent,
                                     View _root) {
     // Three slots: 0 is the root LinearLayout, and 1 and 2 are the title and subtitle views
     // passed to the base constructor.
     this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3, null, null));
    }
    private TextPairBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, (TextView) bindings[1],(TextView) bindings[2]);
        this.dirtyFlags = -1L;
        ((TextView) this.titleText).setTag(null);
        final LinearLayout cached0 = (LinearLayout )bindings[0];
        ((LinearLayout) cached0).setTag(null);
        ((TextView) this.subtitleText).setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public final void setModel(LocationDetailAdapter.ListItem.ContactItem var1) {
        this.mModel = var1;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        requestRebind();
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
                // Replaces the flags with 0x2, which the 0x3 mask covers, so a full invalidation
                // always rewrites both texts.
                dirtyFlags = 0x2L;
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
		String modelLabel = null;
		String modelName = null;
		LocationDetailAdapter.ListItem.ContactItem model1 = mModel;


				// Both strings stay null when no model is set, which blanks the two views.
				// Example: a contact with label Phone and name Main desk shows Phone above Main
				// desk.
				if ((dirtyFlags & 0x3L) != 0L && model1 != null) {
						modelName = model1.getName();
						modelLabel = model1.getLabel();
				}


                    if ((dirtyFlags & 0x3L) != 0L) {
						TextViewBindings.setTextIfChanged(this.titleText, modelLabel);
						TextViewBindings.setTextIfChanged(this.subtitleText, modelName);
                    }
	}
}
