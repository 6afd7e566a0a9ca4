/*
 * Binds a screen with a LinearLayout root holding a Toolbar, a RecyclerView and two included
 * layouts. loading_library_message_layout is bound as an ItemBinding and shared_empty_error_layout
 * as an ActionButtonsBinding, and one LibraryMessageListViewModel drives them all. setViewModel
 * marks bit 0x10, and the view model's message-state LiveData is observed in local slot 0, marking
 * 0x1 on change. executeBindings derives the toolbar title, back navigation and click handler from
 * the view model, and pushes the current ViewState into the list and both included bindings. It
 * then runs the included bindings' own passes. Lifecycle owner, invalidation and pending checks
 * are forwarded to both includes.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.selsanex.ui.fragments.librarymessage.list.LibraryMessageListViewModel;
import com.google.android.material.appbar.AppBarLayout;

import app.core.ViewState;
import app.localization.LocalizedStrings;
import app.strings.MessageLabelKey;
import app.util.Preconditions;
import app.banner.NavigationIcon;

public final class LibraryMessageListBinding2 extends LibraryMessageListBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots. The included layouts sit under the view in slot 0, and their bindings
        // land in slots 3 and 4; appBarLayout is found by id in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
            0
            , new String[] {"loading_library_message_layout", "shared_empty_error_layout"}
            , new int[] {3, 4}
            , new int[] {com.selsanex.surreypl.R.layout.loading_library_message_layout, com.selsanex.surreypl.R.layout.shared_empty_error_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selsanex.surreypl.R.id.appBarLayout, 5);
    }
    public long mDirtyFlags = -1L;

    public LibraryMessageListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LibraryMessageListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 2 hold tagged views (root, toolbar, list); each cast must match the layout or
        // construction throws ClassCastException.
        super(bindingComponent, root, ((app.databinding.ActionButtonsBinding) bindings[4])
            , ((androidx.recyclerview.widget.RecyclerView) bindings[2])
            , ((androidx.appcompat.widget.Toolbar) bindings[1])
            , ((app.databinding.ItemBinding) bindings[3])
            , ((android.widget.LinearLayout) bindings[0])
            );
        AppBarLayout appBarLayout = (AppBarLayout) bindings[5];
        // included layouts point back to this binding
        ViewDataBinding actionButtonsBinding = this.actionButtons;
        if (actionButtonsBinding != null) {
            setContainedBinding(actionButtonsBinding);
        }
        this.recyclerView.setTag(null);
        this.toolbar.setTag(null);
        ViewDataBinding itemBinding = this.item;
        if (itemBinding != null) {
            setContainedBinding(itemBinding);
        }
        this.messageListLayout.setTag(null);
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
        LibraryMessageListViewModel viewModel = mViewModel;
        // 0x30 is set by setViewModel (0x10) or invalidateAll (0x20); only these re-derive the
        // title, handler and navigation. Because 0x30 lies inside 0x31, the title branch below
        // runs only within the state branch.
        long viewModelFlags = 0x30L & dirtyFlags;
        String titleKey = viewModelFlags != 0 ? MessageLabelKey.LIBRARY_MESSAGE_TITLE.getKey() : null;
        // 0x31 adds the LiveData's own change bit, so a new state alone re-reads the value without
        // touching the toolbar.
        long messageListStateFlags = 0x31L & dirtyFlags;
        ViewState viewModelMessageListStateGetValue;
        String viewModelToolbarTitle;
        if (messageListStateFlags != 0) {
            LiveData<ViewState> viewModelMessageListState;
            if (viewModel != null) {
                viewModelMessageListState = (LiveData) viewModel.getMessageResultState();
            } else {
                viewModelMessageListState = null;
            }
            // Registers the LiveData in local slot 0 so its updates reach onFieldChange. Passing
            // null when there is no view model drops any earlier registration.
            updateLiveDataRegistration(0, viewModelMessageListState);
            viewModelMessageListStateGetValue = viewModelMessageListState != null ? viewModelMessageListState.getValue() : null;
            if (viewModelFlags != 0) {
                LocalizedStrings viewModelLocalizedStrings;
                if (viewModel != null) {
                    // The view model is itself used as the LocalizedStrings source, so the toolbar
                    // title is looked up on it with the LIBRARY_MESSAGE_TITLE key.
                    viewModelLocalizedStrings = viewModel;
                } else {
                    viewModelLocalizedStrings = null;
                }
                if (viewModelLocalizedStrings != null) {
                    viewModelToolbarTitle = viewModelLocalizedStrings.getString(titleKey);
                } else {
                    viewModelToolbarTitle = null;
                }
            } else {
                viewModelToolbarTitle = null;
            }
        } else {
            viewModelToolbarTitle = null;
            viewModelMessageListStateGetValue = null;
        }
        if (viewModelFlags != 0) {
            // The view model also serves as the ClickAction handler of the action buttons and as
            // the target of the back navigation icon.
            this.actionButtons.setHandler(viewModel);
            this.toolbar.setTitle(viewModelToolbarTitle);
            com.selsanex.ui.viewhelpers.bindingadapters.ToolbarNavigationKt.setToolbarNavigation(this.toolbar, NavigationIcon.BACK, viewModel, null, null);
        }
        if (messageListStateFlags != 0) {
            // The same ViewState, null included, goes to the action buttons, the RecyclerView
            // through Preconditions.bindViewState, and the loading item.
            this.actionButtons.setItem(viewModelMessageListStateGetValue);
            Preconditions.bindViewState(this.recyclerView, viewModelMessageListStateGetValue);
            this.item.setItem(viewModelMessageListStateGetValue);
        }
        // Only invalidateAll sets 0x20, so the toolbar is marked as an accessibility heading on a
        // full pass and not on later view model changes.
        if ((dirtyFlags & 0x20L) != 0) {
            com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt.setTitleAccessibilityHeading(this.toolbar, Boolean.TRUE);
        }
        // Running the included bindings here makes their views update in this same pass rather
        // than on their own later rebind.
        this.item.executePendingBindings();
        this.actionButtons.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        // Pending work in either included binding also counts as pending for this one.
        if (item.hasPendingBindings()) {
            return true;
        }
        if (actionButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x20 lies inside masks 0x30 and 0x31 and is tested on its own, so the next pass
            // takes every branch.
            mDirtyFlags = 0x20L;
        }
        item.invalidateAll();
        actionButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object data, int status) {
        // Slot 0 is the message-state LiveData, slot 1 the loading item and slot 2 the action
        // buttons. Returning true reports a change that needs a rebind; any other slot returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMessageListState((androidx.lifecycle.LiveData<app.core.ViewState>) data, status);
            case 1:
                return onChangeItem((app.databinding.ItemBinding) data, status);
            case 2:
                return onChangeActionButtons((app.databinding.ActionButtonsBinding) data, status);
        }
        return false;
    }
    private boolean onChangeViewModelMessageListState(androidx.lifecycle.LiveData<app.core.ViewState> viewModelMessageListState, int fieldId) {
        // Example: the LiveData emits, this receives status 0, sets 0x1 and returns true. On the
        // next pass 0x1 & 0x31 is nonzero but 0x1 & 0x30 is zero, so only the state is pushed
        // again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(app.databinding.ItemBinding Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionButtons(app.databinding.ActionButtonsBinding ActionButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same owner so they can observe LiveData on the same
        // lifecycle.
        this.item.setLifecycleOwner(lifecycleOwner);
        this.actionButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(@Nullable com.selsanex.ui.fragments.librarymessage.list.LibraryMessageListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 falls in both masks, so a new view model re-registers the LiveData,
            // re-reads the state and rebuilds the toolbar.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    /* Flag mapping
        flag 0 (0x1L): viewModel.messageListState
        flag 1 (0x2L): item
        flag 2 (0x4L): actionButtons
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
