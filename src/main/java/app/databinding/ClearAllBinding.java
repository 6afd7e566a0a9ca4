/*
 * Binds an empty-state layout whose title, subtitle and clear-all views are reachable through the
 * superclass fields but receive no bound values. executeBindings only clears the pending bit, so
 * this binding supplies typed view access and rebind bookkeeping.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public final class ClearAllBinding extends EmptyStateBinding  {

    public static final SparseIntArray viewIds;
    public long mDirtyFlags;

    static {
        SparseIntArray ids = new SparseIntArray();
        viewIds = ids;
        // Slots 1 to 3 are found by view id; slot 0 is cast to the LinearLayout kept as
        // rootLayout.
        ids.put(com.selsanex.surreypl.R.id.emptyMessageTitle, 1);
        ClearAllBinding.viewIds.put(com.selsanex.surreypl.R.id.emptyMessageSubtitle, 2);
        ClearAllBinding.viewIds.put(com.selsanex.surreypl.R.id.clearAllButton, 3);
    }

    public ClearAllBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, ClearAllBinding.viewIds));
    }

    private ClearAllBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, ((TextView)bindings[3]), ((TextView)bindings[2]), ((TextView)bindings[1]), ((LinearLayout)bindings[0]));
        // The -1 is overwritten at the end of the constructor, when invalidateAll sets the single
        // bit 1.
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags == 0L ? false : true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
