/*
 * Binds the feedback success screen to its view model with a dirty-bit scheme: setViewModel marks
 * bit 0x1 and invalidateAll sets bit 0x2. executeBindings takes and clears those bits under a
 * lock, then pushes three strings and one tint from the view model into the button and the two
 * text views. No observable fields are watched, so only setting the view model or invalidating
 * marks work for executeBindings.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selsanex.surreypl.R;
import com.selsanex.ui.fragments.feedback.input.success.FeedbackInputSuccessViewModel;
import com.google.android.material.button.MaterialButton;

public final class FeedbackInputSuccessBinding2 extends FeedbackInputSuccessBinding {
    /**
     * Maps the two guideline views, which carry ids rather than binding tags, to slots 4 and 5 of
     * the six-slot array that mapBindings fills.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        (viewIds = new SparseIntArray()).put(R.id.startGuideline, 4);
        FeedbackInputSuccessBinding2.viewIds.put(R.id.endGuideline, 5);
    }

    public FeedbackInputSuccessBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view) {
        // mapBindings walks the view tree once and returns the six found views, indexed as the
        // private constructor reads them.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, FeedbackInputSuccessBinding2.viewIds));
    }

    private FeedbackInputSuccessBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view, @NonNull final Object[] array) {
        super(bindingComponent, view, (MaterialButton)array[3], (TextView)array[2], (TextView)array[1]);
        final Guideline endGuideline = (Guideline)array[5];
        final Guideline startGuideline = (Guideline)array[4];
        this.dirtyFlags = -1L;
        // Clears the placeholder tags that mapBindings matched on, leaving these views untagged.
        this.primaryButton.setTag((Object)null);
        ((ConstraintLayout)array[0]).setTag((Object)null);
        this.titleView.setTag((Object)null);
        this.descriptionView.setTag((Object)null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so no change is ever handled here.
        return false;
    }

    @Override
    public void setViewModel(@Nullable final FeedbackInputSuccessViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        final long dirtyFlags;
        // Copying and zeroing the flags under the lock means a setViewModel call made during
        // binding marks new work instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final FeedbackInputSuccessViewModel viewModel = this.viewModel;
        final long viewModelChanged = dirtyFlags & 0x3L;
        final Integer buttonTint;
        final String messageText;
        final String titleText;
        final String buttonText;
        // Mask 0x3 covers both a new view model and a full invalidation; with a null view model
        // all four values stay null and the views are cleared.
        if (viewModelChanged != 0x0L && viewModel != null) {
            buttonTint = (Integer)viewModel.getActionText();
            messageText = (String)viewModel.getTitleText();
            titleText = (String)viewModel.getUserLabel();
            buttonText = (String)viewModel.getMessageText();
        }
        else {
            buttonTint = null;
            messageText = null;
            titleText = null;
            buttonText = null;
        }
        if (viewModelChanged != 0x0L) {
            TextViewBindingAdapter.setText(this.primaryButton, buttonText);
            TextViewBindingAdapter.setText(this.titleView, titleText);
            TextViewBindingAdapter.setText(this.descriptionView, messageText);
            // setBackgroundTintList exists only from API 21; a null tint removes the tint list.
            if (ViewDataBinding.SDK_INT >= 21) {
                this.primaryButton.setBackgroundTintList(buttonTint == null ? null : ColorStateList.valueOf(buttonTint));
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 0x2 alone already makes executeBindings refresh
            // everything.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
