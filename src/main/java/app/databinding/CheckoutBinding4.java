/*
 * Keeps the checkout error layout's message text and toolbar in step with a CheckoutViewModel.
 * setViewModel marks bit 2 dirty and asks for a rebind, invalidateAll replaces the flags with bit
 * 8, and executeBindings takes and clears the flags under the lock, then updates only the views
 * whose masks match. The message comes from the view model's restrictedItemsFlag value, the
 * toolbar gets a back icon wired to the view model, and the accessibility heading is applied only
 * on a full invalidation.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selsanex.ui.fragments.checkout.CheckoutViewModel;
import com.selsanex.ui.viewhelpers.LinearLayoutButton;
import com.selsanex.ui.viewhelpers.bindingadapters.ToolbarNavigationKt;
import com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt;

import app.banner.NavigationIcon;

public final class CheckoutBinding4 extends BaseCheckoutBinding {

    /**
     * Maps layout ids to fixed slots 3 to 9 of the bindings array; slots 0 to 2 hold the views
     * found by binding tag, whose tags the constructor later clears.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 8 before any
     * binding runs.
     */
    public long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS.put(com.selsanex.surreypl.R.id.imageView, 3);
        VIEWS_WITH_IDS.put(com.selsanex.surreypl.R.id.messageTextView, 4);
        VIEWS_WITH_IDS.put(com.selsanex.surreypl.R.id.descriptionTextView, 5);
        VIEWS_WITH_IDS.put(com.selsanex.surreypl.R.id.viewErrorButton, 6);
        VIEWS_WITH_IDS.put(com.selsanex.surreypl.R.id.titleMoreButtonChevron, 7);
        VIEWS_WITH_IDS.put(com.selsanex.surreypl.R.id.startGuideline, 8);
        VIEWS_WITH_IDS.put(com.selsanex.surreypl.R.id.endGuideLine, 9);
    }

    public CheckoutBinding4(DataBindingComponent component, View view) {
        // Ten slots cover the three tagged views 0 to 2 plus the seven id-mapped views 3 to 9.
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, null, VIEWS_WITH_IDS));
    }

    private CheckoutBinding4(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[4],
                (Toolbar) bindings[1], (LinearLayoutButton) bindings[6]);
        // These views are cast but not stored; none of them takes part in executeBindings.
        Guideline endGuideLine = (Guideline) bindings[9];
        ImageView imageView = (ImageView) bindings[3];
        Guideline startGuideline = (Guideline) bindings[8];
        ImageView titleMoreButtonChevron = (ImageView) bindings[7];
        // Clearing the tags resets the views' tags to null once mapBindings has located them by
        // tag.
        this.messageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        setRootTag(view);
        // Forces the first bind to run with flag 8, so the toolbar heading, navigation and message
        // are set even before a view model arrives.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are tracked, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    public final void setViewModel(CheckoutViewModel checkoutViewModel) {
        this.viewModel = checkoutViewModel;
        synchronized (this) {
            // Bit 2 means the view model changed; executeBindings tests it through the mask 10,
            // which is 8 or 2.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        String str;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Reading and zeroing under the lock means a setter that runs during the bind sets its
            // bit afresh and is picked up by the next rebind.
            this.dirtyFlags = 0;
        }
        CheckoutViewModel checkoutViewModel = this.viewModel;
        // Example: after setViewModel(null) the flags are 2, so the mask matches but the message
        // is set to null.
        if ((flags & 10) == 0 || checkoutViewModel == null) {
            str = null;
        } else {
            str = (String) checkoutViewModel.restrictedItemsFlag.getValue();
        }
        if ((flags & 10) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, str);
            // Runs on both a new view model and a full invalidation, so back navigation is bound
            // to the current view model, which may be null.
            ToolbarNavigationKt.setToolbarNavigation(this.toolbar, NavigationIcon.BACK, checkoutViewModel, null, null);
        }
        if ((8 & flags) != 0) {
            // Only the full-invalidation bit 8 applies the heading, because no setter changes its
            // input.
            ViewBindingAdaptersKt.setTitleAccessibilityHeading(this.toolbar, Boolean.TRUE);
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
            // Assigns rather than ORs: bit 8 alone makes every masked branch in executeBindings
            // run.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }
}
