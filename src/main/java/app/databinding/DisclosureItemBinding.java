/*
 * Concrete binding for a row made of a FrameLayoutButton, a title TextView and a disclosure
 * ImageView. It binds no variables, so its dirty flags only record whether a pass is pending. The
 * public constructor maps the inflated views into a three-slot array. The private constructor
 * hands the row and the title to DisclosureItemBindingBase, clears the row's tag and schedules the
 * first pass; executeBindings then only resets the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.selsanex.ui.viewhelpers.FrameLayoutButton;


public final class DisclosureItemBinding extends DisclosureItemBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to array slots for mapBindings: the title goes to 1 and the indicator to
        // 2, while slot 0 holds the row found by its tag.
        sViewsWithIds.put(com.selsanex.surreypl.R.id.titleTextView, 1);
        sViewsWithIds.put(com.selsanex.surreypl.R.id.disclosureIndicator, 2);
    }
    /**
     * -1 sets every bit, so hasPendingBindings reports true until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public DisclosureItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private DisclosureItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((FrameLayoutButton) bindings[0])
            , ((TextView) bindings[1])
            );
        ImageView disclosureIndicator = (ImageView) bindings[2];
        // Clears the tag mapBindings used to find the row, then setRootTag records this binding on
        // the root view.
        this.rowView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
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
            // Assigns rather than ORs; 0x1 is the only bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object data, int status) {
        return false;
    }

}
