/*
 * Keeps a filter screen's toolbar, big title, loading overlay and confirm button in step with a
 * BaseEventsFilterViewModel. The setter and each observed LiveData OR one bit into dirtyFlags and
 * request a rebind. executeBindings then snapshots and clears the bits under the object lock,
 * reads only the view-model values whose bits are set, and pushes them to the views and to the two
 * included bindings. Three ActionClickListener instances route taps back through onClick to the
 * view model's cancel, clear and confirm handlers. The included bindings share this binding's
 * lifecycle owner, pending state and invalidation.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.util.SparseIntArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.selsanex.surreypl.R;
import com.google.android.material.appbar.AppBarLayout;

import app.checkedout.ui.MultiMenuItemListener;
import app.eventsfilter.BaseEventsFilterViewModel;
import callback.ActionClickListener;
import ui.binding.text.TextViewBindings;
import app.util.Preconditions;
import app.banner.NavigationIcon;
import com.selsanex.ui.viewhelpers.bindingadapters.ToolbarNavigationKt;
import com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt;

public final class BarcodeSearchBinding extends FragmentFilterBinding implements ActionClickListener.ActionCallback {
    /**
     * Sized for the 8 slots that mapBindings fills. Slot 0 is the root layout, 1 and 2 the toolbar
     * and title, and 3 the loading container. Slots 4 and 5 are the included layouts, and 6 and 7
     * the views found only by id.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray viewsWithIds;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x100. The
     * bits are 0x1 button binding, 0x2 big title, 0x4 clear-all visibility, 0x8 search label, 0x10
     * overlay visibility, 0x20 search enabled, 0x40 progress binding, 0x80 view model and 0x100
     * full rebind. It is always read or written under synchronized(this).
     */
    public long dirtyFlags = -1L;

    public final ActionClickListener clearClickListener;

    public final ActionClickListener confirmClickListener;

    public final ActionClickListener cancelClickListener;

    static {
        // The button container is included under the root (slot 0) and bound into slot 5. The
        // progress overlay is included under the loading container (slot 3) and bound into slot 4.
        includedLayouts.setIncludes(0, new String[]{"custom_screen_confirm_button_container"}, new int[]{5},
                new int[]{R.layout.custom_screen_confirm_button_container});
        includedLayouts.setIncludes(3, new String[]{"loading_progress_overlay"}, new int[]{4},
                new int[]{R.layout.loading_progress_overlay});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.appBarLayout, 6);
        viewsWithIds.put(R.id.recyclerView, 7);
    }

    public BarcodeSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }

    // The mapped views are cast here so they can be handed to the base binding.
    private BarcodeSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ButtonBinding) bindings[5], (FrameLayout) bindings[3],
                (StringBooleanBinding) bindings[4], (RecyclerView) bindings[7], (Toolbar) bindings[1],
                (TextView) bindings[2]);
        final AppBarLayout appBarLayout = (AppBarLayout) bindings[6];
        // Linking each included binding makes this binding its container, so rebind requests from
        // the included layout go through this one.
        ViewDataBinding buttonBinding = this.overlayBinding;
        if (buttonBinding != null) {
            setContainedBinding(buttonBinding);
        }
        this.loadingContainer.setTag(null);
        ViewDataBinding progressBinding = this.loadingBinding;
        if (progressBinding != null) {
            setContainedBinding(progressBinding);
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // These source ids are dispatched in onClick: 1 cancel, 2 clear, 3 confirm.
        this.clearClickListener = new ActionClickListener(this, 2);
        this.confirmClickListener = new ActionClickListener(this, 3);
        this.cancelClickListener = new ActionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.loadingBinding.setLifecycleOwner(lifecycleOwner);
        this.overlayBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0L) {
                    return true;
                }
        }
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        if (overlayBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x100L;
        }
        loadingBinding.invalidateAll();
        overlayBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = true;
        switch (localFieldId) {
            case 0 : {
                ButtonBinding buttonBinding = (ButtonBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x1L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 1 : {
                LiveData bigTitleData = (LiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x2L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 2 : {
                LiveData clearAllButtonVisibleData = (LiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x4L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 3 : {
                LiveData searchButtonLabelData = (LiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x8L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 4 : {
                LiveData overlayVisibleData = (LiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x10L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 5 : {
                LiveData searchButtonEnabledData = (LiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x20L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 6 : {
                StringBooleanBinding progressBinding = (StringBooleanBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x40L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            default:
                return false;
        }
    }

    @Override
    public final void setViewModel(BaseEventsFilterViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    BaseEventsFilterViewModel filterViewModel = viewModel;
                    if (filterViewModel != null) {
                        filterViewModel.onConfirmClick();
                    }
                }
            } else {
                BaseEventsFilterViewModel filterViewModel = viewModel;
                if (filterViewModel != null) {
                    filterViewModel.onClearClick();
                }
            }
        } else {
            BaseEventsFilterViewModel filterViewModel = viewModel;
            if (filterViewModel != null) {
                filterViewModel.onCancelClick();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshots and zeroes the bits in one locked step. A change that arrives while views are
        // being set marks the field again and schedules another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final BaseEventsFilterViewModel viewModel = this.viewModel;
        String clearAllAccessibilityLabel;
        Boolean searchButtonEnabled;
        String searchButtonLabel;
        Integer iconRes;
        String bigTitle;
        boolean clearAllButtonVisible;
        String clearAllLabel;
        boolean overlayVisible;
        // 0x1be is every bit that needs the view model: 0x2 through 0x20, plus 0x80 and 0x100. If
        // none is set, the locals keep neutral defaults that are never written, because each
        // applier checks the same mask as its read.
        if ((0x1beL & dirtyFlags) != 0L) {
            // Each mask is one value's own bit plus 0x180 (view model or full rebind). Example:
            // flags of 0x2 match only 0x182, not 0x184, 0x188, 0x190 or 0x1a0. So only the title
            // is read and applied in that pass.
            if ((dirtyFlags & 0x184L) != 0L) {
                LiveData<Boolean> clearAllButtonVisibleData;
                if (viewModel != null) {
                    clearAllAccessibilityLabel = viewModel.getClearAllAccessibilityLabel();
                    clearAllButtonVisibleData = viewModel.getClearAllButtonVisible();
                    clearAllLabel = viewModel.getClearAllLabel();
                } else {
                    clearAllAccessibilityLabel = null;
                    clearAllLabel = null;
                    clearAllButtonVisibleData = null;
                }
                // Registering under local id 2 ties later changes of this LiveData to
                // onFieldChange(2, ...), which sets 0x4. Without a view model the LiveData is
                // null, and safeUnbox turns the missing value into false, hiding the clear-all
                // button.
                updateLiveDataRegistration(2, clearAllButtonVisibleData);
                clearAllButtonVisible = ViewDataBinding.safeUnbox(clearAllButtonVisibleData != null ? clearAllButtonVisibleData.getValue() : null);
            } else {
                clearAllAccessibilityLabel = null;
                clearAllLabel = null;
                clearAllButtonVisible = false;
            }
            if ((dirtyFlags & 0x182L) != 0L) {
                final LiveData<String> bigTitleData = (viewModel != null) ? viewModel.getBigTitle() : null;
                updateLiveDataRegistration(1, bigTitleData);
                bigTitle = (bigTitleData != null) ? bigTitleData.getValue() : null;
            } else {
                bigTitle = null;
            }
            // The icon comes from a plain getter, not LiveData, so it is refreshed only when the
            // view model is set or on a full rebind.
            if ((dirtyFlags & 0x180L) != 0L && viewModel != null) {
                iconRes = viewModel.getIconRes();
            } else {
                iconRes = null;
            }
            if ((dirtyFlags & 0x188L) != 0L) {
                final LiveData searchButtonLabelData = (viewModel != null) ? viewModel.getSearchButtonLabel() : null;
                updateLiveDataRegistration(3, searchButtonLabelData);
                searchButtonLabel = (searchButtonLabelData != null) ? (String) searchButtonLabelData.getValue() : null;
            } else {
                searchButtonLabel = null;
            }
            if ((dirtyFlags & 0x190L) != 0L) {
                final LiveData<Boolean> overlayVisibleData = (viewModel != null) ? viewModel.getOverlayVisible() : null;
                updateLiveDataRegistration(4, overlayVisibleData);
                overlayVisible = ViewDataBinding.safeUnbox(overlayVisibleData != null ? overlayVisibleData.getValue() : null);
            } else {
                overlayVisible = false;
            }
            if ((dirtyFlags & 0x1a0L) != 0L) {
                final LiveData<Boolean> searchButtonEnabledData = (viewModel != null) ? viewModel.getSearchButtonEnabled() : null;
                updateLiveDataRegistration(5, searchButtonEnabledData);
                // Kept boxed, so a missing value reaches setButtonEnabled as null rather than
                // false.
                searchButtonEnabled = (searchButtonEnabledData != null) ? searchButtonEnabledData.getValue() : null;
            } else {
                searchButtonEnabled = null;
            }
        } else {
            clearAllAccessibilityLabel = null;
            searchButtonEnabled = null;
            overlayVisible = false;
            clearAllLabel = null;
            clearAllButtonVisible = false;
            bigTitle = null;
            searchButtonLabel = null;
            iconRes = null;
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            this.overlayBinding.setText(searchButtonLabel);
        }
        // Wiring done only on a full rebind: the button text colour, the confirm listener, toolbar
        // navigation as cancel, and the clear menu item. If the toolbar menu has no action_clear
        // item on that pass, no clear listener is attached.
        if ((dirtyFlags & 0x100L) != 0L) {
            this.overlayBinding.setTextColor(ViewDataBinding.getColorFromResource(getRoot(), R.color.colorGenericSilver));
            this.overlayBinding.setClickListener(confirmClickListener);
            final Toolbar navigationToolbar = toolbar;
            final ActionClickListener onCancelClickListener = cancelClickListener;
            navigationToolbar.setNavigationOnClickListener(onCancelClickListener);
            final Toolbar clearToolbar = toolbar;
            final ActionClickListener onClearClickListener = clearClickListener;
            final MenuItem clearItem = clearToolbar.getMenu().findItem(R.id.action_clear);
            if (clearItem != null) {
                clearItem.setOnMenuItemClickListener(new MultiMenuItemListener(1, onClearClickListener));
            }
        }
        if ((dirtyFlags & 0x180L) != 0L) {
            this.overlayBinding.setIconRes(iconRes);
            // Re-applies the close navigation icon with the current view model, which may be null.
            ToolbarNavigationKt.setToolbarNavigation(toolbar, NavigationIcon.CLOSE, viewModel, null, null);
        }
        if ((dirtyFlags & 0x1a0L) != 0L) {
            this.overlayBinding.setButtonEnabled(searchButtonEnabled);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            // Overlay visibility is applied to the root view of the included progress layout.
            ViewBindingAdaptersKt.setVisible(loadingBinding.getRoot(), overlayVisible);
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            Preconditions.setClearAllButton(toolbar, clearAllLabel, clearAllAccessibilityLabel, clearAllButtonVisible);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            TextViewBindings.setTextIfChanged(this.titleText, bigTitle);
        }
        // The included bindings run last, after this pass has pushed the label, icon, enabled
        // state and listeners into the button binding. This way they bind those values in the same
        // pass.
        this.loadingBinding.executePendingBindings();
        this.overlayBinding.executePendingBindings();
    }
}
