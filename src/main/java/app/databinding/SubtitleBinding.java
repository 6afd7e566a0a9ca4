/*
 * Binds a section header's name into a text view inside a ConstraintLayout, as both its text and
 * its content description. setModel marks bit 0x1 and invalidateAll marks bit 0x2, and
 * executeBindings reapplies the name when either bit is set.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.elrifen.ShelfItem2;
import ui.binding.text.TextViewBindings;

public final class SubtitleBinding extends LayoutTextBinding {
	public long dirtyFlags;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public SubtitleBinding(androidx.databinding.DataBindingComponent _bindingComponent,
                                     View _root) {
     // Two slots, no includes and no id-only views: index 0 is the root layout and index 1 the
     // text view, both passed to the base constructor.
     this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 2, null, null));
    }
    private SubtitleBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, (ConstraintLayout) bindings[0],(TextView) bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) this.layout).setTag(null);
        ((TextView) this.textView).setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public final void setModel(ShelfItem2.SectionHeader var1) {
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
                // Overwrites pending bits with 0x2; the 0x3 mask still covers it, so the name is
                // reapplied.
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
		String modelSectionName = null;
		ShelfItem2.SectionHeader model1 = mModel;


				// A null model leaves the name null, which clears both the text and the content
				// description. Example: setModel with a header named Fiction gives flags 0x1, and
				// the next pass sets both to Fiction.
				if ((dirtyFlags & 0x3L) != 0L && model1 != null) {
						modelSectionName = model1.getSectionName();
				}


                    if ((dirtyFlags & 0x3L) != 0L) {
						// Content descriptions need API level 4
						if (ViewDataBinding.SDK_INT >= 4) {
							this.textView.setContentDescription(modelSectionName);
						}
						TextViewBindings.setTextIfChanged(this.textView, modelSectionName);
                    }
	}
}
