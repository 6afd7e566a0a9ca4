/*
 * Shows one String, text, in the result description TextView as both its text and its content
 * description. The constructor maps four views, clears the root's and the text view's tags and
 * schedules the first pass. clearText sets text to null and marks bit 0x1, and invalidateAll sets
 * 0x2. executeBindings copies and clears the flags under the lock and, when either bit is set,
 * writes the current text.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

import ui.binding.text.TextViewBindings;

public final class SearchResultBarBinding extends SearchResultBarBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // searchResultBar and filterButton are found by id in slots 2 and 3; the description text
        // in slot 1 and the root in slot 0 are found by tag.
        sViewsWithIds.put(com.selsanex.surreypl.R.id.searchResultBar, 2);
        sViewsWithIds.put(com.selsanex.surreypl.R.id.filterButton, 3);
    }
    public long mDirtyFlags = -1L;

    public SearchResultBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private SearchResultBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((MaterialButton) bindings[3])
            , ((TextView) bindings[1])
            );
        FlexboxLayout searchResultBar = (FlexboxLayout) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.resultDescriptionTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void clearText() {
        // The view is not emptied here; it is emptied on the next pass, after bit 0x1 is marked,
        // observers of BR.text are told and a rebind is scheduled.
        text = null;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.text);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the lock is released; a clearText arriving during the pass sets 0x1 again and
        // triggers another pass.
        java.lang.String textValue = text;
        // 0x3 covers clearText and invalidateAll. Example: after clearText the flags are 0x1, 0x1
        // & 0x3 = 1, so a null text and a null description are written.
        if ((dirtyFlags & 0x3L) != 0) {
                // The content description is set only on API level 4 or higher.
                if (ViewDataBinding.SDK_INT >= 4) {
                    this.resultDescriptionTextView.setContentDescription(textValue);
                }
            TextViewBindings.setTextIfChanged(this.resultDescriptionTextView, textValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns 0x2; executeBindings tests 0x3, so this bit forces the same write as a text
            // change.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object data, int status) {
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): null
    flag mapping end*/
}
