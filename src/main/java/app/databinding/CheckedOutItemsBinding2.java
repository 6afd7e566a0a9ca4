/*
 * Binds the checked-out items screen. A toolbar is titled from the view model, and a text view
 * shows a count string observed as LiveData. Flag bits: 1 means the observed count changed, 4 a
 * new view model, 8 a full rebind. onFieldChange turns a LiveData callback into bit 1. Each pass
 * of executeBindings re-registers the observer, so the watched LiveData follows the current view
 * model. The toolbar's back navigation and its accessibility heading are set in the same pass.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.banner.NavigationIcon;
import com.selsanex.ui.fragments.checkout.DisplayCheckedOutItemsViewModel;
import com.selsanex.ui.viewhelpers.bindingadapters.ToolbarNavigationKt;
import com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt;
import ui.binding.text.TextViewBindings;

public final class CheckedOutItemsBinding2 extends CheckedOutItemsBinding {

    @Nullable
    public static final SparseIntArray viewIdToIndex;

    public long dirtyFlags = -1L;

    public CheckedOutItemsBinding2(
        @Nullable DataBindingComponent dataBindingComponent,
        @NonNull View view
    ) {
        // Six slots: 0 is the root, 1 the toolbar and 2 the count text. Slots 3 to 5 are the
        // recycler view and the two guidelines, found by id.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, null, viewIdToIndex));
    }

    // Views are mapped once and shared by all lookups below.
    private CheckedOutItemsBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(
            dataBindingComponent, view,
            (TextView) bindings[2],
            (RecyclerView) bindings[3],
            (Toolbar) bindings[1]
        );

        Guideline guideline = (Guideline) bindings[5];
        Guideline guideline2 = (Guideline) bindings[4];
        this.textView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the count LiveData registered in executeBindings. A callback with field
        // id 0 means its value changed.
        switch (localFieldId) {
            case 0:
                androidx.lifecycle.MutableLiveData countText = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public final void unsetViewModel() {

    }

    @Override
    public final void setViewModel(@Nullable DisplayCheckedOutItemsViewModel displayCheckedOutItemsViewModel) {
        this.viewModel = displayCheckedOutItemsViewModel;
        synchronized (this) {
            // Bit 4 reaches both the toolbar (mask 12) and the count text (mask 13).
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        String text;
        String title;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DisplayCheckedOutItemsViewModel viewModel = this.viewModel;
        String countValue = null;
        LiveData<String> itemCount = null;
        // Mask 13 is bits 1, 4 and 8. The count text is refreshed when its LiveData fires, when
        // the view model changes, or on a full rebind.
        if ((flags & 13) != 0) {
            if ((flags & 12) == 0 || viewModel == null) {
                title = null;
            } else {
                // The title is read once from shelvesLoader's current value, and only when bit 4
                // or 8 is pending. It is not registered for updates here, so a later change shows
                // up only on a later pass with one of those bits.
                title = (String) viewModel.shelvesLoader.getValue();
            }
            if (viewModel != null) {
                itemCount = viewModel.countText;
            }
            // When there is no view model this registers null, which drops any observer earlier
            // held on slot 0.
            updateLiveDataRegistration(0, itemCount);
            if (itemCount != null) {
                countValue = itemCount.getValue();
            }
            text = countValue;
        } else {
            text = null;
            title = null;
        }
        if ((flags & 13) != 0) {
            TextViewBindings.setTextIfChanged(this.textView, text);
        }
        if ((flags & 12) != 0) {
            this.toolbar.setTitle(title);
            // The back navigation is set again with the current view model whenever bit 4 or 8 is
            // set.
            ToolbarNavigationKt.setToolbarNavigation(this.toolbar, NavigationIcon.BACK, viewModel, null, null);
        }
        // Only invalidateAll sets bit 8, so the heading is applied on a full rebind, not on each
        // count update.
        if ((flags & 8) != 0) {
            ViewBindingAdaptersKt.setTitleAccessibilityHeading(this.toolbar, true);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 alone is enough, because masks 13, 12 and 8 all include it, so every view is
            // rebound.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    static {
        // The ids of the recycler view and the two guidelines give slots 3, 4 and 5. The other
        // views are found without an id lookup.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(com.selsanex.surreypl.R.id.recyclerView, 3);
        sparseIntArray.put(com.selsanex.surreypl.R.id.startGuideline, 4);
        sparseIntArray.put(com.selsanex.surreypl.R.id.endGuideline, 5);
    }
}
