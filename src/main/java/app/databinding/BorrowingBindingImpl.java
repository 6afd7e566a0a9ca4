/*
 * Binds the borrowing screen's view model to a coordinator layout that holds a toolbar, a recycler
 * view and a frame with two included layouts. Setting the view model, or a change in its
 * page-state LiveData, sets bits in dirtyFlags. executeBindings then takes and clears those bits
 * under the lock, pushes the title to the toolbar and the page state to the recycler view and both
 * included bindings, and finally runs the included bindings' own pending work. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also reach the two included bindings, so they rebind
 * and observe in step with this one.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.selsanex.surreypl.R;
import com.selsanex.ui.fragments.mainfragments.borrowing.BorrowingViewModel;

import app.core.ViewState;
import app.util.Preconditions;
import com.selsanex.ui.viewhelpers.bindingadapters.ToolbarNavigationKt;
import com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt;

public final class BorrowingBindingImpl extends BorrowingBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of parts to rebind: 1, 2 and 4 mark changes in observed local fields 0, 1 and 2, 8
     * marks a new view model and 16 marks a full refresh; it is read and written under the
     * instance lock.
     */
    public long dirtyFlags;

    static {
        // Eight view slots are mapped: slot 3, the frame, hosts the two included layouts placed in
        // slots 4 and 5, and the app bar and content container ids get slots 6 and 7 without being
        // kept as fields.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts = includes;
        includes.setIncludes(3, new String[]{"loading_borrowing", "shared_empty_error_layout"}, new int[]{4, 5}, new int[]{R.layout.loading_borrowing, R.layout.shared_empty_error_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.appBarLayout, 6);
        sparseIntArray.put(R.id.contentContainer, 7);
    }

    public BorrowingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, sViewsWithIds));
    }

    private BorrowingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, (ActionButtonsBinding) views[5], (EmptyStateBinding2) views[4], (RecyclerView) views[2], (Toolbar) views[1]);
        // Every bit is set here until invalidateAll below replaces it with the full-refresh bit.
        this.dirtyFlags = -1L;
        ViewDataBinding viewDataBinding = this.headerBinding;
        // The included bindings are registered as children so their rebinds are tied to this one.
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        ViewDataBinding viewDataBinding2 = this.contentBinding;
        if (viewDataBinding2 != null) {
            setContainedBinding(viewDataBinding2);
        }
        ((CoordinatorLayout) views[0]).setTag(null);
        ((FrameLayout) views[3]).setTag(null);
        this.recyclerView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Only a whole-object change (fieldId 0) counts: it marks bit 1, 2 or 4 for local field 0,
        // 1 or 2 and returns true so a rebind is requested; any other pair returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2 || fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
            } else if (fieldId != 0) {
                return false;
            } else {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
            }
        } else if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed to both included bindings so their LiveData observations use the same owner as
        // this one.
        this.contentBinding.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override // app.databinding.BorrowingBinding
    public final void setViewModel(BorrowingViewModel borrowingViewModel) {
        this.viewModel = borrowingViewModel;
        synchronized (this) {
            // Bit 8 makes the next executeBindings re-read both the page state and the title.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Clearing under the lock means a change that arrives during the bind sets fresh bits
            // and causes another pass instead of being lost.
            this.dirtyFlags = 0L;
        }
        BorrowingViewModel borrowingViewModel = this.viewModel;
        // 25 is bits 1, 8 and 16: page state changed, new view model, or full refresh. For
        // example, after setViewModel on a fresh binding, flags is 16|8 = 24, so the state, title
        // and toolbar setup blocks all run.
        long stateFlags = flags & 25;
        Object state;
        String str = null;
        if (stateFlags != 0) {
            LiveData liveData = borrowingViewModel != null ? borrowingViewModel.getPageState() : null;
            // Moves observation of field 0 to whichever page-state LiveData the current view model
            // gives; a null view model leaves field 0 unobserved and the state null.
            updateLiveDataRegistration(0, liveData);
            state = liveData != null ? liveData.getValue() : null;
            // The title is read only when the view model is new or everything is refreshed, so a
            // page-state change alone leaves the toolbar title as it was.
            if ((flags & 24) != 0 && borrowingViewModel != null) {
                str = (String) borrowingViewModel.getTitle().getValue();
            }
        } else {
            state = null;
        }
        if ((flags & 24) != 0) {
            // With a null view model, the handler and the title are both set to null.
            this.headerBinding.setHandler(borrowingViewModel);
            this.toolbar.setTitle(str);
        }
        if (stateFlags != 0) {
            ViewState viewState = (ViewState) state;
            this.headerBinding.setItem(viewState);
            this.contentBinding.setViewModel(viewState);
            Preconditions.bindViewState(this.recyclerView, viewState);
        }
        // Bit 16 is set only by invalidateAll, so the accessibility heading and navigation setup
        // run on full refreshes only.
        if ((flags & 16) != 0) {
            Boolean bool = Boolean.TRUE;
            ViewBindingAdaptersKt.setTitleAccessibilityHeading(this.toolbar, bool);
            ToolbarNavigationKt.setToolbarNavigation(this.toolbar, null, null, bool, null);
        }
        // The included bindings run their own pending work here, after this binding has given them
        // new values.
        this.contentBinding.executePendingBindings();
        this.headerBinding.executePendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts as pending for this one.
        if (this.contentBinding.hasPendingBindings()) {
            return true;
        }
        return this.headerBinding.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of or-ing, which drops other bits, since bit 16 alone already enters
            // every block of executeBindings.
            this.dirtyFlags = 16L;
        }
        this.contentBinding.invalidateAll();
        this.headerBinding.invalidateAll();
        requestRebind();
    }
}
