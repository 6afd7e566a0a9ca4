/*
 * Binds the branch-picking sheet's toolbar, whose title and close navigation come from the view
 * model. setViewModel and invalidateAll set dirty bits and request a rebind. executeBindings takes
 * and clears them, and either bit rewrites the toolbar. The recycler view is handed to the base
 * class and not bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.selsanex.surreypl.BR;
import com.selsanex.surreypl.R;
import com.selsanex.ui.fragments.settings.interaction.eltevo.ElteVoViewModel;

/**
 * Binds fragment_preferred_location_action: the toolbar's title and close button; the sheet sets the branch
 * list's adapter.
 */
public class FragmentPreferredLocationActionBindingImpl extends ElteVoBinding {

    /**
     * Slot 0 is the root LinearLayout; slots 1 and 2 are the toolbar and the recycler view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.branchesRecyclerView, 2);
    }

    /**
     * Bit 0 is the view model, bit 1 a full invalidate. Starting at all ones keeps the first pass
     * pending.
     */
    private long mDirtyFlags = -1L;

    public FragmentPreferredLocationActionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentPreferredLocationActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Toolbar) bindings[1], (RecyclerView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x3L;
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
    public void setViewModel(ElteVoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered here, so field changes are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Read and clear share the lock, so a concurrent setViewModel cannot lose its bit.
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            // The label is a plain value read only at bind time; a null view model clears the
            // title.
            this.toolbar.setTitle(viewModel != null ? viewModel.getDoneLabel() : null);
            // Called even with a null view model, which is passed to the adapter as it is.
            com.selsanex.ui.viewhelpers.bindingadapters.ToolbarNavigationKt.setToolbarNavigation(this.toolbar, app.banner.NavigationIcon.CLOSE, viewModel, null, null);
        }
    }
}
