/*
 * Binds the results-state LiveData of a SearchViewModel to the focus state of a RelativeLayout
 * root that holds a RecyclerView. setViewModel marks bit 0x2, the LiveData's own changes arrive
 * through local slot 0 and mark 0x1, and invalidateAll sets 0x4. On any of these, executeBindings
 * re-registers the LiveData, reads its current ViewState and passes it to
 * BindingAdaptersKt.setFocusState for the root. All access to mDirtyFlags is synchronized on the
 * binding.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;


public final class SearchResultsListBinding extends SearchResultsListBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The list is found by id in slot 1; the root is found by its tag in slot 0.
        sViewsWithIds.put(com.selsanex.surreypl.R.id.recyclerView, 1);
    }
    public long mDirtyFlags = -1L;
    /**
     * Kept as a field because executeBindings passes this root view to setFocusState.
     */
    public final RelativeLayout mboundView0;

    public SearchResultsListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private SearchResultsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((RecyclerView) bindings[1])
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selsanex.ui.fragments.mainfragments.search.SearchViewModel viewModel1 = viewModel;
        androidx.lifecycle.LiveData<app.core.ViewState> viewModelResultsSummary = null;
        app.core.ViewState viewModelResultsSummaryGetValue = null;

        // 0x7 covers all three bits. Example: the view model's LiveData posts a new ViewState,
        // onChangeViewModelResultsSummary sets 0x1, and this pass re-reads getValue() and
        // reapplies the focus state without setViewModel being called.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel1 != null) {
                    // read viewModel.resultsSummary
                    viewModelResultsSummary = (androidx.lifecycle.LiveData) viewModel1.getResultsState();
                }
                // Runs even when the view model is null: the null LiveData then drops any earlier
                // observation, and the value read below stays null.
                updateLiveDataRegistration(0, viewModelResultsSummary);

                if (viewModelResultsSummary != null) {
                    // read viewModel.resultsSummary.getValue()
                    viewModelResultsSummaryGetValue = viewModelResultsSummary.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The second argument is always null here, and a null ViewState is passed on
            // unchanged.
            com.selsanex.ui.viewhelpers.bindingadapters.BindingAdaptersKt.setFocusState(this.mboundView0, null, viewModelResultsSummaryGetValue);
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
            // Assigned, not ORed; 0x4 alone is enough, since every branch uses mask 0x7.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object data, int status) {
        switch (localFieldId) {
            case 0:
                // Only slot 0 is ever registered; any other slot falls through to false and causes
                // no rebind.
                return onChangeViewModelResultsSummary((androidx.lifecycle.LiveData<app.core.ViewState>) data, status);
        }
        return false;
    }
    private boolean onChangeViewModelResultsSummary(androidx.lifecycle.LiveData<app.core.ViewState> viewModelResultsSummary, int fieldId) {
        // Only a status of 0 marks bit 0x1 and requests a rebind by returning true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable com.selsanex.ui.fragments.mainfragments.search.SearchViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch the LiveData from the new view model, moving the
            // observation off the old one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

}
