/*
 * Binds the locations screen to a LocationsViewModel and drives four included layouts. Each
 * watched LiveData and included binding owns one dirty bit, 0x1 through 0x20; setViewModel sets
 * 0x200 and invalidateAll sets 0x400. onFieldChange sets the bit for whatever changed.
 * executeBindings clears the flags, re-reads only the LiveData whose mask is hit, pushes the
 * values into views and child bindings, and then flushes every child binding. setLifecycleOwner,
 * hasPendingBindings and invalidateAll are all forwarded to the same four children, so those
 * children stay in step with this binding.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.barcode.NavigationHelper;
import app.strings.BranchStatusLabel;
import app.core.ViewState;
import app.ui.helpers.ViewUtilsKt;
import com.selsanex.surreypl.R;
import com.selsanex.ui.fragments.mainfragments.locations.LocationsViewModel;
import com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class LocationsMainBinding extends LocationsBinding3 {
    /**
     * Records which parent views host included layouts and which binding slots their bindings
     * fill; it is sized for twelve slots.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    /**
     * Starts as all ones; the constructor's invalidateAll replaces it with the full-rebind bit
     * 0x400.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final ActionButtonsBinding loadingLayout;
    @NonNull
    public final LocationBinding customLocationToolbar;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final FrameLayout filterContainer;

    static {
        final int include_locations_main = R.layout.locations_main_content_layout;
        final int include_custom_location_toolbar = R.layout.custom_location_toolbar_layout;
        final int include_loading_location = R.layout.loading_location_layout;
        final int include_empty_error = R.layout.shared_empty_error_layout;

        (includedLayouts = new ViewDataBinding.IncludedLayouts(12)).setIncludes(1, new String[] { "locations_main_content_layout" }, new int[] { 8 }, new int[] { include_locations_main });
        // Like the call above, each setIncludes call gives the hosting view's slot, the include's
        // layout name, the slot for its binding and its layout id; slots 1, 2, 4 and 5 host the
        // bindings in slots 8, 7, 9 and 10.
        includedLayouts.setIncludes(2, new String[] { "custom_location_toolbar_layout" }, new int[] { 7 }, new int[] { include_custom_location_toolbar });
        includedLayouts.setIncludes(4, new String[] { "loading_location_layout" }, new int[] { 9 }, new int[] { include_loading_location });
        includedLayouts.setIncludes(5, new String[] { "shared_empty_error_layout" }, new int[] { 10 }, new int[] { include_empty_error });
        (viewsWithIds = new SparseIntArray()).put(R.id.tabLayout, 11);
    }

    public LocationsMainBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view) {
        // mapBindings fills a twelve-slot array from the tagged views, the included layouts and
        // the tabLayout id, in the slot order the private constructor reads.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, LocationsMainBinding.includedLayouts, LocationsMainBinding.viewsWithIds));
    }

    private LocationsMainBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view, @NonNull final Object[] array3) {
        super(bindingComponent, view, (AppBarLayout)array3[2], (LocationsMainContentBinding)array3[9], (FilterToolbarBinding)array3[7], (FragmentContainerView)array3[6]);
        final TabLayout tabLayout = (TabLayout)array3[11];
        this.appBarLayout.setTag((Object)null);
        final ViewDataBinding mainContent = this.contentBinding;
        if (mainContent != null) {
            // Making this binding the container of each included binding means a rebind that a
            // child requests is scheduled through this one.
            setContainedBinding(mainContent);
        }
        ((RelativeLayout)array3[0]).setTag((Object)null);
        (this.coordinatorLayout = (CoordinatorLayout)array3[1]).setTag((Object)null);
        this.customLocationToolbar = (LocationBinding)array3[8];
        final LocationBinding customLocationToolbar = this.customLocationToolbar;
        if (customLocationToolbar != null) {
            setContainedBinding(customLocationToolbar);
        }
        (this.toolbar = (Toolbar)array3[3]).setTag((Object)null);
        ((FrameLayout)array3[4]).setTag((Object)null);
        this.filterContainer = (FrameLayout)array3[5];
        this.filterContainer.setTag((Object)null);
        this.loadingLayout = (ActionButtonsBinding)array3[10];
        final ActionButtonsBinding loadingLayout = this.loadingLayout;
        if (loadingLayout != null) {
            setContainedBinding(loadingLayout);
        }
        final ViewDataBinding filterToolbar = this.toolbarBinding;
        if (filterToolbar != null) {
            setContainedBinding(filterToolbar);
        }
        this.fragmentContainer.setTag((Object)null);
        // setRootTag links the root view to this binding so DataBindingUtil can find the binding
        // from the view again.
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Cases 1, 2, 3 and 5 match the ids passed to updateLiveDataRegistration in
        // executeBindings; cases 0 and 4 treat the source as an included binding.
        switch (localFieldId) {
            case 0: {
                return this.onChangeFilterToolbar((FilterToolbarBinding)object, fieldId);
            }
            case 1: {
                return this.onChangeViewModelFilterExpanded((LiveData<Boolean>)object, fieldId);
            }
            case 2: {
                return this.onChangeViewModelShowFragment((LiveData<Boolean>)object, fieldId);
            }
            case 3: {
                return this.onChangeViewModelLocationsState((LiveData<?>)object, fieldId);
            }
            case 4: {
                return this.onChangeMainContent((LocationsMainContentBinding)object, fieldId);
            }
            case 5: {
                return this.onChangeViewModelSelectedFilterTitle((LiveData<String>)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeViewModelLocationsState(final LiveData<?> locationsStateTransformed, final int fieldId) {
        // A LiveData change reports fieldId 0, so any emission of the locations state sets bit
        // 0x8, and returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFilterToolbar(final FilterToolbarBinding filterToolbarLayoutBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSelectedFilterTitle(final LiveData<String> selectedFilterTitle, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x20 refreshes the filter toolbar title.
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFilterExpanded(final LiveData<Boolean> filterExpanded, final int fieldId) {
        // Bit 0x2 feeds the filter container height and the toolbar's enabled flag in
        // executeBindings.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        // The owner is passed down so that LiveData observed inside each included binding follows
        // the same lifecycle as this binding's own.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
        this.customLocationToolbar.setLifecycleOwner(lifecycleOwner);
        this.contentBinding.setLifecycleOwner(lifecycleOwner);
        this.loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(@Nullable final LocationsViewModel viewModel) {
        this.viewModel = viewModel;
        // The error panel's button retries through the view model (its ClickAction).
        this.loadingLayout.setHandler(viewModel);
        synchronized (this) {
            // Bit 0x200 is in every mask that reads the view model, so the next pass re-reads all
            // four LiveData and rewires their observers.
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    private boolean onChangeViewModelShowFragment(final LiveData<Boolean> showFragment, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x4 drives the visibility swap between coordinatorLayout and
                // fragmentContainer.
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMainContent(final LocationsMainContentBinding locationsMainContentLayoutBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change arriving mid-pass sets
            // fresh bits and triggers another pass instead of being dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final LocationsViewModel viewModel = this.viewModel;
        // 0x600 means either a new view model (0x200) or a full invalidation (0x400).
        final long viewModelChanged = dirtyFlags & 0x600L;
        final String locationsKey = viewModelChanged != 0L ? BranchStatusLabel.LOCATIONS.getKey() : null;
        boolean showContent = false;
        float filterContainerHeight = 0.0F;
        String locationString;
        Boolean filterExpandedValue;
        Object viewState;
        String selectedFilterTitle;
        boolean showFragment;
        // 0x62e is the union of the view-model bits with the four LiveData bits 0x2, 0x4, 0x8 and
        // 0x20; if none is set, every value keeps its default and no observer is rewired.
        if ((0x62eL & dirtyFlags) != 0x0L) {
            locationString = viewModelChanged != 0L && viewModel != null ? viewModel.getLocationString(locationsKey) : null;
            // Example: filterExpanded emitting true sets only bit 0x2, so mask 0x602 matches and
            // the value is read. The container height becomes the filter_container_height
            // dimension, while the 0x604, 0x608 and 0x620 blocks are skipped.
            final long filterExpandedChanged = dirtyFlags & 0x602L;
            if (filterExpandedChanged != 0x0L) {
                final LiveData<?> filterExpanded = (viewModel != null) ? viewModel.filterExpanded : null;
                // Registers an observer on the current LiveData under field id 1, replacing the
                // one from a previous view model; a null LiveData just drops the observer.
                this.updateLiveDataRegistration(1, filterExpanded);
                if (filterExpanded != null) {
                    filterExpandedValue = (Boolean)filterExpanded.getValue();
                }
                else {
                    filterExpandedValue = null;
                }
                // safeUnbox turns a missing value into false, so an unset LiveData collapses the
                // filter.
                final boolean expanded = ViewDataBinding.safeUnbox(filterExpandedValue);
                if (filterExpandedChanged != 0x0L) {
                    // Records which branch was taken in the local copy only; the stored flags are
                    // already cleared.
                    dirtyFlags |= (expanded ? 4096L : 2048L);
                }
                final Resources resources;
                final int dimenId;
                if (expanded) {
                    resources = this.filterContainer.getResources();
                    dimenId = R.dimen.filter_container_height;
                }
                else {
                    resources = this.filterContainer.getResources();
                    dimenId = R.dimen.zero;
                }
                // getDimension returns pixels for the current display, and the result is later
                // truncated to int for the margin.
                filterContainerHeight = resources.getDimension(dimenId);
            }
            else {
                filterExpandedValue = null;
            }
            if ((dirtyFlags & 0x604L) != 0x0L) {
                final LiveData<?> showFragmentData = (viewModel != null) ? viewModel.showFragment : null;
                this.updateLiveDataRegistration(2, showFragmentData);
                showFragment = ViewDataBinding.safeUnbox((showFragmentData != null) ? (Boolean)showFragmentData.getValue() : null);
                // showContent is always the opposite of showFragment, so exactly one of the two
                // containers is made visible.
                showContent = ViewDataBinding.safeUnbox(Boolean.valueOf(!showFragment));
            }
            else {
                showFragment = false;
            }
            if ((dirtyFlags & 0x608L) != 0x0L) {
                final LiveData<?> locationsStateTransformed = (viewModel != null) ? viewModel.locationsStateTransformed : null;
                // The value is passed on untyped and cast to ViewState only when it is handed to
                // the children.
                this.updateLiveDataRegistration(3, locationsStateTransformed);
                if (locationsStateTransformed != null) {
                    viewState = locationsStateTransformed.getValue();
                }
                else {
                    viewState = null;
                }
            }
            else {
                viewState = null;
            }
            if ((dirtyFlags & 0x620L) != 0x0L) {
                final LiveData<String> selectedFilterTitle2 = (viewModel != null) ? viewModel.selectedFilterTitle : null;
                this.updateLiveDataRegistration(5, selectedFilterTitle2);
                selectedFilterTitle = (selectedFilterTitle2 != null) ? selectedFilterTitle2.getValue() : null;
            }
            else {
                selectedFilterTitle = null;
            }
        }
        else {
            filterExpandedValue = null;
            locationString = null;
            viewState = null;
            selectedFilterTitle = null;
            showContent = false;
            showFragment = false;
        }
        // A new locations state goes to the main content, the custom toolbar callback, the toolbar
        // helper and the loading layout in one pass; with no view model, all four receive null.
        if ((dirtyFlags & 0x608L) != 0x0L) {
            final LocationsMainContentBinding mainContent = this.contentBinding;
            final ViewState state = (ViewState)viewState;
            mainContent.setItem(state);
            this.customLocationToolbar.setCallback(state);
            NavigationHelper.bindToolbar(this.toolbar, state);
            this.loadingLayout.setItem(state);
        }
        if ((dirtyFlags & 0x604L) != 0x0L) {
            ViewBindingAdaptersKt.setVisible(this.coordinatorLayout, showContent);
            ViewBindingAdaptersKt.setVisible(this.fragmentContainer, showFragment);
        }
        if ((dirtyFlags & 0x480L) != 0x0L) {
            // 0x400 is in this mask, so a full invalidation always clears the custom toolbar's
            // location.
            this.customLocationToolbar.setLocation(null);
        }
        if ((dirtyFlags & 0x620L) != 0x0L) {
            // A new filter title first clears the custom toolbar's selection and then shows the
            // title in the filter toolbar; a null title is passed through.
            this.customLocationToolbar.clearSelection();
            this.toolbarBinding.setTitle(selectedFilterTitle);
        }
        if ((dirtyFlags & 0x602L) != 0x0L) {
            final FrameLayout frameLayout = this.filterContainer;
            // Expanded passes the filter_container_height dimension to setMarginsWithTop, while
            // collapsed passes the zero dimension.
            ViewUtilsKt.setMarginsWithTop(frameLayout, (int)filterContainerHeight);
            // The boxed value is passed, so a missing LiveData value arrives here as null rather
            // than false.
            this.toolbarBinding.setEnabledFlag(filterExpandedValue);
        }
        if ((dirtyFlags & 0x600L) != 0x0L) {
            // The handler is set here as well as in setViewModel, and the subtitle is the view
            // model's location string for the LOCATIONS key.
            this.loadingLayout.setHandler(viewModel);
            this.toolbarBinding.setSubtitle(locationString);
        }
        // Children are flushed on every pass, whatever the flags, so changes pending inside them
        // are applied together with this binding's.
        this.toolbarBinding.executePendingBindings();
        this.customLocationToolbar.executePendingBindings();
        this.contentBinding.executePendingBindings();
        this.loadingLayout.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked under the lock first; only then is each child
            // asked, stopping at the first one with pending work.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (this.customLocationToolbar.hasPendingBindings()) {
            return true;
        }
        if (this.contentBinding.hasPendingBindings()) {
            return true;
        }
        if (this.loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 0x400 rather than OR-ing it, since the full-rebind bit is in every mask;
            // each child is also invalidated before the rebind is requested.
            this.dirtyFlags = 1024L;
        }
        this.toolbarBinding.invalidateAll();
        this.customLocationToolbar.invalidateAll();
        this.contentBinding.invalidateAll();
        this.loadingLayout.invalidateAll();
        this.requestRebind();
    }
}
