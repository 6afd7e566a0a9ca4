/*
 * Binds one string, text, onto a label inside a flexbox layout, setting both its text and its
 * content description. Setting text or calling invalidateAll sets a dirty bit and asks for a
 * rebind. executeBindings later takes and clears those bits under the object lock, and if either
 * bit was set it pushes the current text to the label.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

import ui.binding.text.TextViewBindings;

public final class FilterBindingImpl extends FlexTextBinding  {

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // The filter button carries no binding tag, so it is found by its view id and placed at
        // index 2 of the mapped views.
        VIEW_IDS.put(com.selsanex.surreypl.R.id.filterButton, 2);
    }
    /**
     * Bit 0x1 means text changed and bit 0x2 means everything must be rebound. The constructor's
     * invalidateAll replaces the initial all-ones value with 0x2.
     */
    public long dirtyFlags = -1L;

    public FilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }
    private FilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (FlexboxLayout) bindings[0]
        );
        final MaterialButton filterButton = (MaterialButton) bindings[2];
        this.labelText.setTag(null);
        this.tagLayout.setTag(null);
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
                dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setText(String text) {
        this.text = text;
        synchronized(this) {
            // For example, after construction the flags are 0x2, and setText makes them 0x3; the
            // next executeBindings sees 0x3 & 0x3 as nonzero and updates the label.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.text);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String text = this.text;

        if ((dirtyFlags & 0x3L) != 0) {
            // content descriptions need API level 4
            if (ViewDataBinding.SDK_INT >= 4) {
                this.labelText.setContentDescription(text);
            }
            TextViewBindings.setTextIfChanged(this.labelText, text);
        }
    }
}
