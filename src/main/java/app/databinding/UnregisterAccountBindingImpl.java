/*
 * Binds the unregister account screen: a toolbar, a title, a warning text, back and delete
 * buttons, and an included user card. The view model's text and flag LiveData values are read once
 * whenever the view model is set or everything is invalidated. Its events LiveData, by contrast,
 * is observed, and each UserCard value it holds is pushed into the included card. The include
 * shares this binding's lifecycle owner, is invalidated with it and is flushed at the end of each
 * executeBindings pass.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.selsanex.surreypl.R;
import com.selsanex.ui.fragments.settings.interaction.unregisteraccount.UnregisterAccountViewModel;
import com.selsanex.ui.viewhelpers.bindingadapters.ToolbarNavigationKt;
import com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import app.banner.NavigationIcon;
import settings.UserCard;
import ui.binding.text.TextViewBindings;

public final class UnregisterAccountBindingImpl extends UnregisterAccountBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Layout index 2, the inner constraint layout, includes the user card layout at slot 7.
        // Slots 8 and 9 are id-only views, giving ten slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(2, new String[] {"item_settings_user_card_layout"},
            new int[] {7},
            new int[] {R.layout.item_settings_user_card_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 8);
        sViewsWithIds.put(R.id.contentContainer, 9);
    }

    // dirty flag
    public long dirtyFlags = -1L;

    public UnregisterAccountBindingImpl(final DataBindingComponent root, final View view) {
        this(root, view, ViewDataBinding.mapBindings(root, view, 10, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private UnregisterAccountBindingImpl(final DataBindingComponent root, final View view, final Object[] bindings) {
        // Slots 1 and 3 to 6 are the toolbar, texts and buttons; slot 7 is the included card
        // binding.
        super(root, view, (TextView) bindings[4], (MaterialButton) bindings[6], (Toolbar) bindings[1], (MaterialButton) bindings[5], (TextView) bindings[3], (AvatarTextBinding) bindings[7]);
        AppBarLayout appBarLayout = (AppBarLayout) bindings[8];
        ScrollView contentContainer = (ScrollView) bindings[9];
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[2]).setTag(null);
        this.titleText.setTag(null);
        this.backButton.setTag(null);
        this.toolbar.setTag(null);
        this.deleteButton.setTag(null);
        this.warningText.setTag(null);
        ViewDataBinding includedBinding = this.includedSection;
        if (includedBinding != null) {
            // Links the included card to this binding as its container.
            setContainedBinding(includedBinding);
        }
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(final int mLocalFieldId, final Object object, final int fieldId) {
        // Only local field 0, the events LiveData, is observed; any other id returns false.
        switch (mLocalFieldId) {
            case 0 :
                return onChangeViewModelEvents((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelEvents(LiveData ViewModelEvents, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 is in 0xd but not in 0xc, so a new events value updates only the card.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included card needs the same owner as this binding.
        this.includedSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(UnregisterAccountViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 is in both 0xd and 0xc, so all texts, the toolbar and the card rebind.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so bits set during the pass are kept
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelShouldAutoRefreshGetValue = false;
        String viewModelLibraryCardFlowGetValue = null;
        String viewModelPrivacyStatementFlowGetValue = null;
        String viewModelCardSwitchFlowGetValue = null;
        UserCard viewModelEventsGetValue = null;
        LiveData viewModelEvents = null;
        String viewModelAccountSwitchFlowGetValue = null;
        String viewModelUnregisterStatementFlowGetValue = null;
        UnregisterAccountViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xdL) != 0) {
            // These six values are read with getValue and are not observed, so they refresh only
            // on bit 0x4 or 0x8.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                // read viewModel.libraryCardFlow
                viewModelLibraryCardFlowGetValue = (String) viewModel.libraryCardFlow.getValue();
                // read viewModel.privacyStatementFlow
                viewModelPrivacyStatementFlowGetValue = (String) viewModel.privacyStatementFlow.getValue();
                // read viewModel.cardSwitchFlow
                viewModelCardSwitchFlowGetValue = (String) viewModel.cardSwitchFlow.getValue();
                // read viewModel.unregisterStatementFlow
                viewModelUnregisterStatementFlowGetValue = (String) viewModel.unregisterStatementFlow.getValue();
                // read viewModel.accountSwitchFlow
                viewModelAccountSwitchFlowGetValue = (String) viewModel.accountSwitchFlow.getValue();
                // read viewModel.shouldAutoRefresh
                viewModelShouldAutoRefreshGetValue = (Boolean) viewModel.shouldAutoRefresh.getValue();
            }

            if (viewModel != null) {
                // read viewModel.events
                viewModelEvents = viewModel.events;
            }
            // Registers events as local field 0; a null view model passes null, which drops the
            // old observation.
            updateLiveDataRegistration(0, viewModelEvents);

            if (viewModelEvents != null) {
                // read viewModel.events.getValue()
                viewModelEventsGetValue = (UserCard) viewModelEvents.getValue();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindings.setTextIfChanged(this.titleText, viewModelAccountSwitchFlowGetValue);
            TextViewBindings.setTextIfChanged(this.backButton, viewModelLibraryCardFlowGetValue);
            this.toolbar.setTitle(viewModelPrivacyStatementFlowGetValue);
            // Uses the back navigation icon with the view model as the handler.
            ToolbarNavigationKt.setToolbarNavigation(this.toolbar, NavigationIcon.BACK, viewModel, null, null);
            TextViewBindings.setTextIfChanged(this.deleteButton, viewModelCardSwitchFlowGetValue);
            TextViewBindings.setTextIfChanged(this.warningText, viewModelUnregisterStatementFlowGetValue);
            // The card's action view is shown or hidden by the auto refresh flag.
            ViewBindingAdaptersKt.setVisible(this.includedSection.actionView, viewModelShouldAutoRefreshGetValue);

            // The two buttons' content descriptions repeat their texts and are set only when the
            // build SDK is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.backButton.setContentDescription(viewModelLibraryCardFlowGetValue);
                this.deleteButton.setContentDescription(viewModelCardSwitchFlowGetValue);
            }
        }
        // Runs only after invalidateAll and marks the toolbar title as an accessibility heading.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewBindingAdaptersKt.setTitleAccessibilityHeading(this.toolbar, Boolean.TRUE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null UserCard is passed on as it is.
            this.includedSection.setItem(viewModelEventsGetValue);
        }
        // Flushes the card so it shows this pass's values at once.
        this.includedSection.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Bindings stay pending while the included card still has work.
        if (includedSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 0x8, which all three masks include; for example 0x8 & 0xc = 0x8.
            dirtyFlags = 0x8L;
        }
        this.includedSection.invalidateAll();
        requestRebind();
    }
}
