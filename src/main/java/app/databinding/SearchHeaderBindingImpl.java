/*
 * Binds a search screen's header: a toolbar with a title, an included button bar, an included
 * loading overlay and a list. It also wires three click listeners, for the toolbar navigation, the
 * clear menu action and the button. Observed values and the included bindings report through
 * onFieldChange, which maps each local field slot to one dirty bit, while invalidateAll sets bit
 * 0x100 and also invalidates both included bindings. executeBindings snapshots and clears the
 * flags, runs each group of updates whose mask matches the snapshot, and then flushes the two
 * included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.selsanex.ui.viewhelpers.bindingadapters.ToolbarNavigationKt;
import com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt;
import com.google.android.material.appbar.AppBarLayout;

import callback.ActionClickListener;
import kotlin.jvm.internal.Intrinsics;
import app.checkedout.ui.MultiMenuItemListener;
import app.banner.NavigationIcon;
import ui.binding.text.TextViewBindings;
import app.util.Preconditions;

public final class SearchHeaderBindingImpl extends ContainerToolbarBinding implements ActionClickListener.ActionCallback {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        // Eight views are mapped. The button container is included in the root at index 0 and
        // lands at slot 5, and the loading overlay is included inside the view at index 3 and
        // lands at slot 4.
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(0, new String[]{"custom_screen_confirm_button_container"}, new int[]{5}, new int[]{com.selsanex.surreypl.R.layout.custom_screen_confirm_button_container});
        INCLUDES.setIncludes(3, new String[]{"loading_progress_overlay"}, new int[]{4}, new int[]{com.selsanex.surreypl.R.layout.loading_progress_overlay});
        VIEW_IDS = new SparseIntArray();
        // The app bar and the recycler view carry no binding tag and are found by view id at slots
        // 6 and 7.
        VIEW_IDS.put(com.selsanex.surreypl.R.id.appBarLayout, 6);
        VIEW_IDS.put(com.selsanex.surreypl.R.id.recyclerView, 7);
    }
    /**
     * Bits 0x1 to 0x40 follow local field slots 0 to 6, and 0x100 is the full rebind set by
     * invalidateAll. Bit 0x80 is also part of every update group mask in executeBindings.
     */
    public long dirtyFlags = -1L;
    public final ActionClickListener retryListener;
    public final ActionClickListener cancelListener;
    public final ActionClickListener clearListener;
    /** The included loading overlay, under the name this binding uses for it. */
    private final StringBooleanBinding loadingOverlay = includedOverlay;

    public SearchHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                   View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }
    private SearchHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ButtonBinding) bindings[5],
                (FrameLayout) bindings[3],
                (StringBooleanBinding) bindings[4],
                (Toolbar) bindings[1],
                (TextView) bindings[2]
        );
        final AppBarLayout appBarLayout = (AppBarLayout) bindings[6];
        final RecyclerView recyclerView = (RecyclerView) bindings[7];
        // included layouts point back at the binding that contains them
        if (this.includedBar != null) {
            setContainedBinding(this.includedBar);
        }
        this.frameContainer.setTag(null);
        // loadingOverlay was copied by its field initializer, which runs right after the
        // superclass constructor returns, so it already holds a value here.
        if (this.loadingOverlay != null) {
            setContainedBinding(this.loadingOverlay);
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Each listener gets this binding as its callback plus a source id: 3 for the button's
        // click, 1 for toolbar navigation and 2 for the clear menu item.
        this.retryListener = new ActionClickListener(this, 3);
        this.cancelListener = new ActionClickListener(this, 1);
        this.clearListener = new ActionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if this binding or either included binding still has flags set.
        if (this.loadingOverlay.hasPendingBindings()) {
            return true;
        }
        if (this.includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x100 lies inside every group mask tested in executeBindings, so a full rebind
                // runs every group once.
                dirtyFlags = 256L;
        }
        this.loadingOverlay.invalidateAll();
        this.includedBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot is the local field id under which the value was registered; an unknown slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedBarValue((ButtonBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsCancelVisibleVisible((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelIsClearVisibleVisible((LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelTitleText((LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelTitleVisible((LiveData) object, fieldId);
            case 5 :
                return onChangeViewModelButtonEnabled((LiveData) object, fieldId);
            case 6 :
                return onChangeViewModelLoadingOverlayValue((StringBooleanBinding) object, fieldId);
        }
        return false;
    }

    // field id 0 is the "all properties changed" notification
    private boolean onChangeIncludedBarValue(ButtonBinding includedBar, int fieldId) {
        // Only field id 0 dirties this binding, so a change to a single property of the included
        // bar is ignored here.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelIsCancelVisibleVisible(LiveData viewModelIsCancelVisibleVisible, int fieldId) {
        // This follows the same rule with bit 0x2; returning true tells the data-binding base
        // class that a rebind is needed.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelIsClearVisibleVisible(LiveData viewModelIsClearVisibleVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelTitleText(LiveData viewModelTitleText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelTitleVisible(LiveData viewModelTitleVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelButtonEnabled(LiveData viewModelButtonEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelLoadingOverlayValue(StringBooleanBinding viewModelLoadingOverlayValue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x40 is in no group mask, so a change here leads only to the final flush
                    // of the included bindings.
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId) {}

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean loadingVisible = false;
        boolean toolbarFlag;

        // 0x1be combines 0x2, 0x4, 0x8, 0x10, 0x20, 0x80 and 0x100; when none of them is set, both
        // locals fall back to false.
        if ((dirtyFlags & 0x1beL) != 0) {
            if ((dirtyFlags & 0x184L) != 0) {
                // Passing null for slot 2 leaves that slot observing nothing. safeUnbox turns the
                // null Boolean into false, so toolbarFlag is false on every path.
                updateLiveDataRegistration(2, null);
                toolbarFlag = ViewDataBinding.safeUnbox((Boolean) null);
            } else {
                toolbarFlag = false;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                updateLiveDataRegistration(1, null);
            }
            if ((dirtyFlags & 0x188L) != 0) {
                updateLiveDataRegistration(3, null);
            }
            if ((dirtyFlags & 0x190L) != 0) {
                updateLiveDataRegistration(4, null);
                // Unboxing null also yields false here, so the overlay is hidden whenever this
                // group runs.
                loadingVisible = ViewDataBinding.safeUnbox((Boolean) null);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                updateLiveDataRegistration(5, null);
            }
        } else {
            loadingVisible = false;
            toolbarFlag = false;
        }
        // Mask 0x188 covers slot 3 together with 0x80 and 0x100; when it matches, the included
        // bar's text is cleared.
        if ((dirtyFlags & 0x188L) != 0) {
            this.includedBar.setText(null);
        }
        // 0x100 is only set by invalidateAll, so the fixed bindings run once
        if ((dirtyFlags & 0x100L) != 0) {
            // The color resource is resolved against the root view's context.
            this.includedBar.setTextColor(ViewDataBinding.getColorFromResource(getRoot(), com.selsanex.surreypl.R.color.colorGenericSilver));
            this.includedBar.setClickListener(retryListener);
            Toolbar toolbar = this.toolbar;
            ActionClickListener cancel = cancelListener;
            // These Kotlin checks throw on null; both values are final fields set in the
            // constructor.
            Intrinsics.checkNotNullParameter(toolbar, "<this>");
            Intrinsics.checkNotNullParameter(cancel, "onCancelClickListener");
            toolbar.setNavigationOnClickListener(cancel);
            Toolbar clearToolbar = this.toolbar;
            ActionClickListener clear = clearListener;
            Intrinsics.checkNotNullParameter(clearToolbar, "<this>");
            Intrinsics.checkNotNullParameter(clear, "onClearClickListener");
            // findItem returns null when the toolbar's menu has no clear item, for example before
            // a menu is inflated into it, and then no listener is attached.
            MenuItem clearItem = clearToolbar.getMenu().findItem(com.selsanex.surreypl.R.id.action_clear);
            if (clearItem != null) {
                clearItem.setOnMenuItemClickListener(new MultiMenuItemListener(1, clear));
            }
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // Mask 0x180 matches only on a full rebind or bit 0x80. It clears the bar's icon and
            // gives the toolbar a close navigation icon.
            this.includedBar.setIconRes(null);
            ToolbarNavigationKt.setToolbarNavigation(this.toolbar, NavigationIcon.CLOSE, null, null, null);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.includedBar.setButtonEnabled(null);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // The overlay is shown or hidden through its included binding's root view.
            ViewBindingAdaptersKt.setVisible(this.loadingOverlay.getRoot(), loadingVisible);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            Preconditions.setClearAllButton(this.toolbar, null, null, toolbarFlag);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindings.setTextIfChanged(this.titleText, null);
        }
        // Flushing the included bindings last applies the values pushed into them above in this
        // same pass, rather than on a later frame.
        this.loadingOverlay.executePendingBindings();
        this.includedBar.executePendingBindings();
    }
}
