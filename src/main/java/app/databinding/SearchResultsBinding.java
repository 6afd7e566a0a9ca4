/*
 * Binds a search results screen to a SearchViewModel. The view model's LiveData for results state,
 * query input, query hint and page info, plus a filterEnabled flag, drive several views: the
 * visibility of the controls and the result bar, the query text and its description, and the item
 * of an included pagination binding. Setters and LiveData callbacks each mark a dirty bit and
 * request a rebind. executeBindings reads only the sources whose bits are set, re-registers their
 * observers, and then flushes the included binding. That binding is also kept in step for
 * lifecycle owner, invalidation and pending checks.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.barcode.NavigationHelper;
import com.selsanex.surreypl.R;
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel;
import com.selsanex.ui.viewhelpers.bindingadapters.BindingAdaptersKt;
import com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import app.core.ViewState;
import app.search.ui.PaginationControls;
import ui.binding.text.TextViewBindings;

public final class SearchResultsBinding extends SearchFilterBinding2 {

    public SearchResultsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Eight slots: index 0 is the root scroll view, 1 the controls container, 2 the query text
        // and 3 the included pagination layout, while 4 to 7 are found by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includedLayouts, idIndexMap));
    }

    // Takes the views mapped once from the layout
    private SearchResultsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (MaterialButton) bindings[6], (SelectedFilterBinding) bindings[3], (TextView) bindings[2], (MaterialButton) bindings[5], (RecyclerView) bindings[7], (FlexboxLayout) bindings[4], (NestedScrollView) bindings[0]);
        controlsContainer = (LinearLayout) bindings[1];
        controlsContainer.setTag(null);
        // Registers the included binding as a child so its changes reach this one. The step is
        // skipped when no include was mapped.
        SelectedFilterBinding selectedFilterBinding = this.selectedFilter;
        if (selectedFilterBinding != null) {
            setContainedBinding(selectedFilterBinding);
        }
        queryText.setTag(null);
        resultBar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray idIndexMap = new SparseIntArray();

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        // The include sits inside slot 1, the controls container, and its binding is placed in
        // slot 3.
        includedLayouts.setIncludes(1, new String[]{"search_pagination_controls"},
                        new int[]{3},
                        new int[]{R.layout.search_pagination_controls});
        idIndexMap.put(R.id.searchResultBar, 4);
        idIndexMap.put(R.id.saveSearchButton, 5);
        idIndexMap.put(R.id.filterButton, 6);
        idIndexMap.put(R.id.searchRecyclerView, 7);
    }

    public final LinearLayout controlsContainer;
    public long dirtyFlags = -1L;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        LiveData<Object> element;
        // Local ids match the updateLiveDataRegistration calls: 0 results state sets bit 1, 1
        // query input sets bit 2, 2 the included binding sets bit 4, 3 query hint sets bit 8, and
        // 4 page info sets bit 16. Only fieldId 0, a change of the whole value, marks a bit.
        switch (localFieldId) {
            case 0: {
                element = (LiveData<Object>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                    changed = true;
                }
                return changed;
            }
            case 1: {
                element = (LiveData<Object>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                    changed = true;
                }
                return changed;
            }
            case 2: {
                SelectedFilterBinding filterBinding = (SelectedFilterBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    changed = true;
                }
                return changed;
            }
            case 3: {
                element = (LiveData<Object>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }
                    changed = true;
                }
                return changed;
            }
            case 4: {
                element = (LiveData<Object>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16;
                    }
                    changed = true;
                }
                return changed;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData in the included binding is observed under the same lifecycle
        // as this binding.
        this.selectedFilter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setFilterEnabled(Boolean filterEnabled) {
        this.filterEnabled = filterEnabled;
        synchronized (this) {
            dirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.filterEnabled);
        requestRebind();
    }

    @Override
    public final void setViewModel(SearchViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 64;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so any bit set while this pass runs
            // survives for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean filterEnabled = this.filterEnabled;
        Object resultsSummary = null;
        LiveData<Object> resultsSummaryLive = null;
        LiveData queryValueLive = null;
        LiveData<String> queryHint = null;
        LiveData pageInfoLive = null;
        SearchViewModel viewModel = this.viewModel;
        boolean filterVisible = false;
        PaginationControls pageInfo = null;
        String value = null;
        String hint = null;
        // Each mask joins a source bit with 64 (viewModel) and 128 (invalidateAll): 193 = 128|64|1
        // for results and 200 = 128|64|8 for the hint. 208 = 128|64|16 covers page info, and 160 =
        // 128|32 covers filterEnabled. 219 is the union of the LiveData bits and gates every read
        // below.
        long summaryDirty = (dirtyFlags & 193);
        long filterDirty = (dirtyFlags & 160);
        long viewModelDirty = (dirtyFlags & 219);
        long hintDirty = (dirtyFlags & 200);
        long pageInfoDirty = (dirtyFlags) & 208;

        if (filterDirty != 0) {
            // safeUnbox turns a null filterEnabled into false, so the result bar stays hidden
            // until the flag is set to true.
            filterVisible = safeUnbox(filterEnabled);
        }

        if (viewModelDirty != 0) {
            if (summaryDirty != 0) {
                if (viewModel != null) {
                    resultsSummaryLive = (LiveData) viewModel.getResultsState();
                }
                // Moves the observer for id 0 onto the current LiveData. With no view model, null
                // is passed, which drops the old observer. Later emissions come back through
                // onFieldChange.
                updateLiveDataRegistration(0, (LiveData<?>) resultsSummaryLive);
                if (resultsSummaryLive != null) {
                    resultsSummary = resultsSummaryLive.getValue();
                }
            }

            // 194 = 128|64|2: the query input is re-read when it emits, when the view model
            // changes, or on a full refresh.
            if ((dirtyFlags & 194) != 0) {
                if (viewModel != null) {
                    queryValueLive = viewModel.getQueryInputLive();
                }
                updateLiveDataRegistration(1, (LiveData<?>) queryValueLive);
                if (queryValueLive != null) {
                    value = (String) queryValueLive.getValue();
                }
            }

            if (hintDirty != 0) {
                if (viewModel != null) {
                    queryHint = viewModel.getQueryHint();
                }
                updateLiveDataRegistration(3, (LiveData<?>) queryHint);
                if (queryHint != null) {
                    hint = queryHint.getValue();
                }
            }

            if (pageInfoDirty != 0) {
                if (viewModel != null) {
                    pageInfoLive = viewModel.getPageInfoLive();
                }
                updateLiveDataRegistration(4, (LiveData<?>) pageInfoLive);
                if (pageInfoLive != null) {
                    pageInfo = (PaginationControls) pageInfoLive.getValue();
                }
            }

        }

        if (summaryDirty != 0) {
            // The controls show only for ViewState.Success. A null summary, or any other state,
            // hides them.
            ViewBindingAdaptersKt.setVisible(this.controlsContainer, resultsSummary instanceof ViewState.Success);
            BindingAdaptersKt.setFocusState(this.resultBar, null,
                    (ViewState) resultsSummary);
        }

        if (pageInfoDirty != 0) {
            // Passes the page info, which may be null, as the included binding's item.
            this.selectedFilter.setItem(pageInfo);
        }

        if ((hintDirty != 0) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.DONUT)) {
            this.queryText.setContentDescription(hint);
        }

        // Uses the same 194 mask that loaded value above. Outside that case value is still null
        // and must not be written.
        if (((dirtyFlags & 194) != 0)) {
            TextViewBindings.setTextIfChanged(this.queryText, value);

        }

        if (filterDirty != 0) {
            ViewBindingAdaptersKt.setVisible(this.resultBar,
                    filterVisible);
        }
        // Runs last, so the item set on the include above is bound in this same pass.
        this.selectedFilter.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, since its views belong to this layout.
        if (selectedFilter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 128 is in every mask, so all views refresh. The include is invalidated
            // separately because its dirty bits are its own.
            dirtyFlags = 128;
        }
        selectedFilter.invalidateAll();
        requestRebind();
    }


}
