/*
 * Binds the onboarding screen's logo image, and the only thing bound is its content description,
 * taken from the view model's onboarding state string. setViewModel and invalidateAll set dirty
 * bits and request a rebind. executeBindings takes and clears them under the lock before reading
 * the view model.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selsanex.ui.activities.onboarding.OnboardingViewModel;

public final class OnboardingBindingImpl extends OnboardingBinding2  {

    public long dirtyFlags = -1L;

    public OnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two views are mapped: the root constraint layout at index 0 and the logo at index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private OnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1]);
        this.logoImageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 2 rather than or-ing drops a pending 0x1, but 0x2 alone passes the
                // same 0x3 test, so no update is lost.
                dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setViewModel(OnboardingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter called during this pass
        // marks new work for the next pass instead of having it wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelContentDescription = null;
        OnboardingViewModel viewModel = this.viewModel;

        // With a null view model the description stays null, so the logo's content description is
        // cleared.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read the view model's content description
                    viewModelContentDescription = viewModel.getOnboardingState();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // content descriptions need API level 4
            if (ViewDataBinding.SDK_INT >= 4) {
                this.logoImageView.setContentDescription(viewModelContentDescription);
            }
        }
    }
}
