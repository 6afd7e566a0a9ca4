/*
 * Binds the main shell's layout. The static id map puts the nav host in slot 1 and the bottom
 * navigation in slot 2, and slot 0 is the root. With no variables, each rebind only clears the
 * dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selsanex.surreypl.R;

/**
 * Binds activity_main: a layout with no variables whose nav host and bottom navigation are found by id.
 */
public final class BottomNavigationBindingImpl extends BottomNavigationBinding {

    /**
     * Maps view ids to slots of the array that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.nav_host_fragment, 1);
        sViewsWithIds.put(R.id.bottomNavigation, 2);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll sets the only real bit.
     */
    private long mDirtyFlags = -1L;

    public BottomNavigationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private BottomNavigationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the id map, or the casts fail.
        super(bindingComponent, root, (FragmentContainerView) bindings[1], (BottomNavigationView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Queues the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is this layout's only bit, and it means a full rebind.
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
        // No observables are bound, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
