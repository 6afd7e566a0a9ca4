/*
 * Binds a checkout error screen: the view model's lazily loaded title fills the body text, and the
 * toolbar gets a back navigation icon wired to the view model. setViewModel raises bit 0x2 and
 * invalidateAll sets bit 0x8. executeBindings takes and clears these under the lock and rebinds
 * text and navigation when either bit is set. It marks the toolbar title as an accessibility
 * heading only on a full invalidate.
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
import androidx.databinding.ViewDataBinding;

import com.selsanex.ui.fragments.checkout.error.CheckoutErrorViewModel;
import com.selsanex.ui.viewhelpers.LinearLayoutButton;
import com.selsanex.ui.viewhelpers.bindingadapters.ToolbarNavigationKt;
import com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt;

import app.banner.NavigationIcon;
import ui.binding.text.TextViewBindings;

public final class CheckoutErrorBinding2 extends CheckoutErrorBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public CheckoutErrorBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills ten slots; views with ids are placed by sViewsWithIds into slots 3 to
        // 9, and the others are found through their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private CheckoutErrorBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (Toolbar) bindings[1]
                , (LinearLayoutButton) bindings[6]);
        Guideline endGuideline = (Guideline) bindings[9];
        ImageView imageView = (ImageView) bindings[3];
        Guideline startGuideline = (Guideline) bindings[8];
        ImageView chevronView = (ImageView) bindings[7];
        this.mDirtyFlags = -1L;
        this.bodyText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Overwrites the -1 set above with 0x8, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setViewModel(CheckoutErrorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CheckoutErrorViewModel viewModel = this.mViewModel;
        java.lang.String viewModelTitle = null;

        // The mask 0xa is the view model bit 0x2 plus the invalidate bit 0x8. For example, after
        // setViewModel alone the flags are 0x2, so this block runs and the 0x8 block below is
        // skipped.
        if ((dirtyFlags & 0xaL) != 0) {


            // With no view model the body text is cleared and setToolbarNavigation receives a null
            // view model.
            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getLazyTitle().getValue();
            }

        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindings.setTextIfChanged(this.bodyText, viewModelTitle);
            ToolbarNavigationKt.setToolbarNavigation(this.toolbar, NavigationIcon.BACK, viewModel, null, null);
        }

        // The heading flag is a constant, so it is set only on a full invalidate and not on each
        // view model change.
        if ((dirtyFlags & 0x8L) != 0) {

            ViewBindingAdaptersKt.setTitleAccessibilityHeading(this.toolbar, Boolean.TRUE);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while any dirty bit is still set, including the full-invalidate
            // bit left by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        super.requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selsanex.surreypl.R.id.imageView, 3);
        sViewsWithIds.put(com.selsanex.surreypl.R.id.messageTextView, 4);
        sViewsWithIds.put(com.selsanex.surreypl.R.id.descriptionTextView, 5);
        sViewsWithIds.put(com.selsanex.surreypl.R.id.viewErrorButton, 6);
        sViewsWithIds.put(com.selsanex.surreypl.R.id.titleMoreButtonChevron, 7);
        sViewsWithIds.put(com.selsanex.surreypl.R.id.startGuideline, 8);
        sViewsWithIds.put(com.selsanex.surreypl.R.id.endGuideLine, 9);
    }
}
