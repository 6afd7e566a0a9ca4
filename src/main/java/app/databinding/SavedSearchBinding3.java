/*
 * Binds the saved search "view all" screen. A toolbar is titled from the view model, and an
 * included pagination layout (searchLayout) gets as its item the current value of the view model's
 * pagination LiveData. Flag bits: 1 means the included binding changed, 2 the pagination LiveData
 * fired, 4 a new view model, 8 a full rebind. executeBindings binds this layout and then runs the
 * included binding's pending work. hasPendingBindings, invalidateAll and setLifecycleOwner all
 * pass through to the included binding as well.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.banner.NavigationIcon;
import app.search.ui.PaginationControls;
import com.selsanex.ui.fragments.mainfragments.search.savedsearch.viewall.SavedSearchViewModel;
import com.selsanex.ui.viewhelpers.bindingadapters.ToolbarNavigationKt;
import com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt;
import com.google.android.material.appbar.AppBarLayout;

public final class SavedSearchBinding3 extends SavedSearchBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedPaginationInfo = new ViewDataBinding.IncludedLayouts(6);

    @Nullable
    public static final SparseIntArray viewIdToIndex;

    public long dirtyFlags = -1L;

    public SavedSearchBinding3(
        @Nullable DataBindingComponent dataBindingComponent,
        @NonNull View view
    ) {
        // Six slots: 0 is the root, 1 the toolbar, 2 the container of the include and 3 the
        // included binding. Slots 4 and 5 are the app bar and the recycler view, found by id.
        this(dataBindingComponent, view,
            mapBindings(dataBindingComponent, view, 6, includedPaginationInfo, viewIdToIndex));
    }

    // Views are mapped once so the included layout is bound only once.
    private SavedSearchBinding3(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(
            dataBindingComponent, view,
            (FilterChipsBinding) bindings[3],
            (RecyclerView) bindings[5],
            (Toolbar) bindings[1]
        );

        AppBarLayout appbarlayout = (AppBarLayout) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        // Makes this binding the container of the included one, so rebind requests from it go
        // through this binding.
        setContainedBinding(this.searchLayout);
        this.toolbar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding. Local field 1 is the pagination LiveData
        // registered in executeBindings.
        switch (localFieldId){
            case 0:
                FilterChipsBinding searchBinding = (FilterChipsBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1:
                LiveData<PaginationControls> liveData = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the included binding observes under the same lifecycle as this
        // one.
        this.searchLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(@Nullable SavedSearchViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 falls in both masks 14 and 12, so both the pagination item and the toolbar are
            // rebound.
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        String toolbarTitle;
        String title;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SavedSearchViewModel viewModel = this.viewModel;
        PaginationControls paginationInfo = null;
        LiveData<PaginationControls> paginationLiveData = null;

        // Mask 14 is bits 2, 4 and 8. Bit 1 from the included binding is in no mask here, so it
        // only triggers a pass that ends in executeBindingsOn.
        if ((flags & 14) != 0) {
            if ((flags & 12) == 0 || viewModel == null) {
                title = null;
            } else {
                // The title is read once, and only when bit 4 or 8 is pending. It is not
                // registered for updates.
                title = (String) viewModel.title.getValue();
            }
            if (viewModel != null) {
                paginationLiveData = viewModel.paginationInfo;
            }
            // Slot 1 follows the current view model's paginationInfo. Registering null when there
            // is no view model drops the earlier observer.
            updateLiveDataRegistration(1, paginationLiveData);
            if (paginationLiveData != null) {
                paginationInfo = paginationLiveData.getValue();
            }
            toolbarTitle = title;
        }
        else {
            toolbarTitle = null;
        }
        if ((flags & 14) != 0) {
            // Passes null when there is no view model or the LiveData has no value yet.
            this.searchLayout.setItem(paginationInfo);
        }
        if ((flags & 12) != 0) {
            this.toolbar.setTitle(toolbarTitle);
            ToolbarNavigationKt.setToolbarNavigation(this.toolbar, NavigationIcon.BACK, viewModel, null, null);
        }
        if ((flags & 8) != 0) {
            ViewBindingAdaptersKt.setTitleAccessibilityHeading(this.toolbar, true);
        }
        // Runs after this layout's views are set, so the included binding applies the item set
        // above in the same pass.
        executeBindingsOn(this.searchLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (this.searchLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        // Invalidates the included binding as well, so a full rebind reaches both layouts.
        this.searchLayout.invalidateAll();
        requestRebind();
    }

    static {
        // The first argument, 2, is the parent slot. The include's name, its target slot 3 and its
        // layout id are given in matching arrays.
        includedPaginationInfo.setIncludes(2, new String[]{"item_pagination"}, new int[]{3}, new int[]{com.selsanex.surreypl.R.layout.item_pagination});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(com.selsanex.surreypl.R.id.appBarLayout, 4);
        sparseIntArray.put(com.selsanex.surreypl.R.id.recyclerView, 5);
    }
}
