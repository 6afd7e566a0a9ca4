/*
 * Binds the preferred-locations screen. The toolbar gets its title and back navigation, and an
 * empty-state text shows while the view model reports no branches. The hasBranches LiveData is
 * registered under local field 0 on each pass, so its changes set bit 0 through onFieldChange and
 * rebind only the empty text. The recycler view and the add button are handed to the base class
 * and not bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selsanex.surreypl.BR;
import com.selsanex.surreypl.R;
import com.selsanex.ui.fragments.settings.interaction.eltevo.ElteVoViewModel;

/**
 * Binds fragment_preferred_locations: the toolbar's title and back button; the empty text shows while the
 * view model has no branches.
 */
public class FragmentPreferredLocationsBindingImpl extends PreferredLocationsBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.emptyText, 2);
        sViewsWithIds.put(R.id.elteVoRecyclerView, 3);
        sViewsWithIds.put(R.id.addPreferredLocationButton, 4);
    }

    /**
     * Bit 0 means hasBranches changed, bit 1 the view model, bit 2 a full invalidate.
     */
    private long mDirtyFlags = -1L;

    public FragmentPreferredLocationsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentPreferredLocationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Toolbar) bindings[1], (TextView) bindings[2], (RecyclerView) bindings[3], (FloatingActionButton) bindings[4]);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 1 as well is what makes invalidateAll redo the toolbar, which is tested
            // on bit 1 alone.
            mDirtyFlags = 0x7L;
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Local field 0 maps to bit 0x1, which selects only the empty-text block.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        androidx.lifecycle.LiveData<Boolean> hasBranches = viewModel != null ? viewModel.getHasBranches() : null;
        // Registered on every pass, even when no block runs, so a replaced view model's LiveData
        // takes over id 0.
        updateLiveDataRegistration(0, hasBranches);
        if ((dirtyFlags & 0x3L) != 0L) {
            // safeUnbox turns null into false, so a missing view model, LiveData or value counts
            // as empty and shows the text; a value of true hides it.
            boolean empty = !safeUnbox(hasBranches != null ? hasBranches.getValue() : null);
            this.emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
            // The text is set even while hidden, so it is already in place when the list empties.
            this.emptyText.setText(viewModel != null ? viewModel.getString(app.strings.BranchStatusLabel.NO_LOCATION_FOUND.getKey()) : null);
        }
        if ((dirtyFlags & 0x2L) != 0L) {
            // Example: after only a hasBranches change the flags are 0x1, and 0x1 & 0x2 is 0, so
            // the toolbar is left alone.
            this.toolbar.setTitle(viewModel != null ? viewModel.getAddressLabel() : null);
            com.selsanex.ui.viewhelpers.bindingadapters.ToolbarNavigationKt.setToolbarNavigation(this.toolbar, app.banner.NavigationIcon.BACK, viewModel, null, null);
        }
    }
}
