package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import res.BindingIds;

/**
 * An empty state with a clear-all action. All three text views are found by id, and only the
 * root's tag is cleared.
 */
public final class ClearAllBinding extends EmptyStateBinding  {

    public static final SparseIntArray viewIds;
    public long mDirtyFlags;

    static {
        SparseIntArray ids = new SparseIntArray();
        viewIds = ids;
        // These ids fill slots 1 to 3. Slot 0 is the root, which gives the four-slot array passed
        // to mapBindings.
        ids.put(com.selsanex.surreypl.R.id.emptyMessageTitle, 1);
        ClearAllBinding.viewIds.put(com.selsanex.surreypl.R.id.emptyMessageSubtitle, 2);
        ClearAllBinding.viewIds.put(com.selsanex.surreypl.R.id.clearAllButton, 3);
    }

    public ClearAllBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, ClearAllBinding.viewIds));
    }

    private ClearAllBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 3 (clearAllButton) becomes actionButton, slot 2 subtitleText and slot 1 titleText.
        super(bindingComponent, view, ((TextView)bindings[3]), ((TextView)bindings[2]), ((TextView)bindings[1]), ((LinearLayout)bindings[0]));
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        view.setTag(BindingIds.dataBinding, this);
        this.v0();
    }

    @Override
    public boolean B0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public void i0() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean p0() {
        synchronized(this) {
            return this.mDirtyFlags == 0L ? false : true;
        }
    }

    @Override
    public void v0() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        this.D0();
    }
}
