/*
 * Wraps the six views of item_bib_layout. mapBindings puts the FrameLayout root in slot 0 and the
 * five jacket views named in sViewsWithIds in slots 1 to 5, which the constructor hands to
 * JacketViewBinding. The layout binds no expressions, so a binding pass only clears mDirtyFlags
 * and writes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.selsanex.surreypl.BR;
import com.selsanex.surreypl.R;

/**
 * Binds item_bib_layout; BibsUtils fills the jacket.
 */
public class ItemBibLayoutBindingImpl extends JacketViewBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.jacketImageView, 1);
        sViewsWithIds.put(R.id.textJacketLayout, 2);
        sViewsWithIds.put(R.id.jacketTitleTextView, 3);
        sViewsWithIds.put(R.id.jacketMetadataTextView, 4);
        sViewsWithIds.put(R.id.jacketFormatImageView, 5);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports work from construction until the
     * first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ItemBibLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemBibLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (LinearLayout) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (ImageView) bindings[5]);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses, and it stands for a full rebind.
            mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Clearing under the lock makes hasPendingBindings return false once a pass has run, until
        // invalidateAll sets 0x1 again.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }
}
