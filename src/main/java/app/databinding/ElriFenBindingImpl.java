/*
 * Binds a shelves screen layout to its view model: a root constraint layout holding a toolbar, a
 * list and two included layouts, an empty/error block and a loading shimmer. Setting the view
 * model, or a change in the shelves summary LiveData it observes, sets bits in dirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the lock and updates
 * only the views whose mask matches. The summary value, cast to a ViewState, drives the shimmer,
 * the empty/error block and the list together, so all three show the same state. The included
 * bindings get the same lifecycle owner, are invalidated with this one and are flushed at the end
 * of each pass.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.selsanex.surreypl.R;
import com.selsanex.ui.fragments.mainfragments.shelves.ElriFenViewModel;
import com.selsanex.ui.viewhelpers.bindingadapters.ToolbarNavigationKt;
import com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt;
import com.google.android.material.appbar.AppBarLayout;

import app.core.ViewState;
import app.util.Preconditions;

public final class ElriFenBindingImpl extends ElriFenBinding {

    /**
     * Layout index 0, the root, includes two layouts whose bindings land at slots 3 and 4 of the
     * mapped array. The array size of 6 counts these slots plus the views that have ids.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"shared_empty_error_layout", "loading_my_shelves_shimmering_layout"},
            new int[] {3, 4},
            new int[] {R.layout.shared_empty_error_layout,
                R.layout.loading_my_shelves_shimmering_layout});
        sViewsWithIds = new SparseIntArray();
        // appBarLayout has an id but no expressions, so it is mapped only to give it slot 5.
        sViewsWithIds.put(R.id.appBarLayout, 5);
    }

    public ElriFenBindingImpl(final DataBindingComponent root, final View view) {
        this(root, view, ViewDataBinding.mapBindings(root, view, 6, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private ElriFenBindingImpl(final DataBindingComponent root, final View view, final Object[] bindings) {
        // The ShimmerBinding2 at slot 4 becomes navBar, slot 2 is the list and slot 1 is the
        // toolbar; slot 3, the empty/error include, is assigned below.
        super(root, view, (ShimmerBinding2) bindings[4], (RecyclerView) bindings[2], (Toolbar) bindings[1]);
        AppBarLayout appBarLayout = (AppBarLayout) bindings[5];
        ViewDataBinding navBarBinding = this.navBar;
        if (navBarBinding != null) {
            // Links the include to this binding as its container.
            setContainedBinding(navBarBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.emptyErrorLayout = (ActionButtonsBinding) bindings[3];
        if (this.emptyErrorLayout != null) {
            setContainedBinding(this.emptyErrorLayout);
        }
        // Clearing the tags removes the markers the layout used for mapping.
        this.shelfList.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(view);
        // Starts with every branch pending, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(final int mLocalFieldId, final Object object, final int fieldId) {
        // Local field 0 is the summary LiveData registered in executeBindings and field 1 is
        // navBar; any other id is ignored and returns false.
        switch (mLocalFieldId) {
            case 0 :
                return onChangeViewModelShelvesSummary((LiveData) object, fieldId);
            case 1 :
                return onChangeNavBar((ShimmerBinding2) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelShelvesSummary(LiveData ViewModelShelvesSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 falls in mask 0xd but not in 0xc, so only the summary-driven views
                // rebind and the toolbar title is left as it is.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNavBar(ShimmerBinding2 NavBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x2 is outside every mask in executeBindings, so a navBar change leads to a
                // pass that updates none of this binding's own views; the includes are still
                // flushed at its end.
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes observe LiveData too, so they need the same owner as this binding.
        this.emptyErrorLayout.setLifecycleOwner(lifecycleOwner);
        this.navBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(ElriFenViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 is in both 0xd and 0xc, so a new view model refreshes the summary views and
            // the title.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Copying and zeroing the flags under the lock means bits set during this pass are kept
        // for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Object viewModelShelvesSummaryGetValue = null;
        ViewState navBarShimmerModel = null;
        LiveData<Object> viewModelShelvesSummary = null;
        String viewModelShelfDataLookup = null;
        ElriFenViewModel viewModel = this.viewModel;

        // Mask 0xd combines a summary change (0x1), a new view model (0x4) and a full invalidate
        // (0x8).
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.shelvesSummary
                viewModelShelvesSummary = (LiveData) viewModel.getShelvesSummary();
            }
            // With no view model this passes null, which drops the old observation; a non-null
            // LiveData sends its updates to local field 0.
            updateLiveDataRegistration(0, viewModelShelvesSummary);

            if (viewModelShelvesSummary != null) {
                // read viewModel.shelvesSummary.getValue()
                viewModelShelvesSummaryGetValue = viewModelShelvesSummary.getValue();
            }

            // The title lookup is read once with getValue and is not observed, so it changes only
            // when the view model is set or everything is invalidated.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                // read viewModel.shelfDataLookup
                viewModelShelfDataLookup = (String) viewModel.getShelfDataLookup().getValue();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ShimmerBinding2 navBarBinding = this.navBar;
            // The same ViewState goes to the shimmer, the empty/error block and the list so that
            // they switch together; a null value is passed on as null.
            navBarShimmerModel = (ViewState) viewModelShelvesSummaryGetValue;

            navBarBinding.setShimmerModel(navBarShimmerModel);
            this.emptyErrorLayout.setItem(navBarShimmerModel);
            Preconditions.bindViewState(this.shelfList, navBarShimmerModel);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.emptyErrorLayout.setHandler(viewModel);
            this.toolbar.setTitle(viewModelShelfDataLookup);
        }
        // Bit 0x8 is set only by invalidateAll, so the heading and navigation setup run once per
        // full invalidate, with no icon or handler.
        if ((dirtyFlags & 0x8L) != 0) {
            Toolbar toolbarView = this.toolbar;
            Boolean headingEnabled = Boolean.TRUE;
            ViewBindingAdaptersKt.setTitleAccessibilityHeading(toolbarView, headingEnabled);
            ToolbarNavigationKt.setToolbarNavigation(this.toolbar, null, null, headingEnabled, null);
        }
        // The includes are flushed here, after their inputs are set, so they reflect this pass at
        // once.
        this.emptyErrorLayout.executePendingBindings();
        this.navBar.executePendingBindings();
    }

    // dirty flag
    public long dirtyFlags = -1L;
    /**
     * Assigned from mapped slot 3 in the constructor; it receives the ViewState as its item and
     * the view model as its handler.
     */
    public final ActionButtonsBinding emptyErrorLayout;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Bindings are pending if any of this binding's own bits are set or if either include
            // still has work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (emptyErrorLayout.hasPendingBindings()) {
            return true;
        }
        if (navBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x8 alone is enough because every mask includes it, for
            // example 0x8 & 0xd = 0x8.
            dirtyFlags = 0x8L;
        }
        this.emptyErrorLayout.invalidateAll();
        this.navBar.invalidateAll();
        requestRebind();
    }
}
