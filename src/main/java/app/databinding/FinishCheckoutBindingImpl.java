/*
 * Binds a checkout completion layout of a title, a subtitle and two buttons to its view model.
 * Setting the view model sets a dirty bit and requests a rebind. executeBindings reads the title,
 * the button labels and the brand colour once for each new view model or full invalidate. The
 * message LiveData, by contrast, is observed, so the subtitle follows its updates. The flags are
 * taken and cleared under the lock before any view is touched.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.selsanex.core.datamodels.Branding;
import com.selsanex.ui.fragments.checkout.FinishCheckoutViewModel;
import com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt;
import com.google.android.material.button.MaterialButton;

import ui.binding.text.TextViewBindings;

public final class FinishCheckoutBindingImpl extends FinishCheckoutBinding {

    // dirty flag
    public long dirtyFlags = -1L;

    public FinishCheckoutBindingImpl(final DataBindingComponent root, final View view) {
        // There are no includes or id-only views here; the root and the four bound views fill the
        // five slots.
        this(root, view, ViewDataBinding.mapBindings(root, view, 5, null, null));
    }

    // Receives the views mapped once by the public constructor.
    private FinishCheckoutBindingImpl(final DataBindingComponent root, final View view, final Object[] bindings) {
        super(root, view, (MaterialButton) bindings[4], (TextView) bindings[1], (TextView) bindings[2], (MaterialButton) bindings[3]);
        this.confirmButton.setTag(null);
        this.titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.subtitleText.setTag(null);
        this.cancelButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(final int mLocalFieldId, final Object object, final int fieldId) {
        // Only local field 0, the message LiveData, is observed; any other id is ignored.
        switch (mLocalFieldId) {
            case 0 :
                return onChangeViewModelMessage((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelMessage(LiveData ViewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 is in 0xd but not in 0xc, so a message update rewrites only the
                // subtitle.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(FinishCheckoutViewModel ViewModel) {
        this.vm = ViewModel;
        synchronized (this) {
            // Bit 0x4 is in both masks, so a new view model refreshes all texts, the tint and the
            // message registration.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelMessageGetValue = null;
        LiveData viewModelMessage = null;
        String viewModelButtonLabel = null;
        String viewModelTitle = null;
        String viewModelPrimaryBrandColor = null;
        String viewModelActionLabel = null;
        FinishCheckoutViewModel viewModel = this.vm;
        Branding viewModelBranding = null;

        // 0xd combines a message change, a new view model and an invalidate. The inner 0xc test
        // skips re-reading the unobserved values when only the message changed: flags of 0x1 give
        // 0x1 & 0xc = 0, so only the message is read.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.actionLabel
                    viewModelActionLabel = (String) viewModel.actionLabel.getValue();
                    // read viewModel.branding
                    viewModelBranding = (Branding) viewModel.branding.getValue();
                    // read viewModel.buttonLabel
                    viewModelButtonLabel = (String) viewModel.buttonLabel.getValue();
                    // read viewModel.title
                    viewModelTitle = (String) viewModel.title.getValue();
                }

                // Without branding the colour stays null, and that null is passed to the tint
                // adapter.
                if (viewModelBranding != null) {
                    // read viewModel.branding.getPrimaryBrandColor()
                    viewModelPrimaryBrandColor = viewModelBranding.getPrimaryBrandColor();
                }
            }

            if (viewModel != null) {
                // read viewModel.message
                viewModelMessage = viewModel.message;
            }
            // Registers the message as local field 0 on each pass that reaches here; null drops
            // the previous observation.
            updateLiveDataRegistration(0, viewModelMessage);

            if (viewModelMessage != null) {
                // read viewModel.message.getValue()
                viewModelMessageGetValue = (String) viewModelMessage.getValue();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The content descriptions mirror the button labels and are set only when the build
            // SDK is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.confirmButton.setContentDescription(viewModelButtonLabel);
                this.cancelButton.setContentDescription(viewModelActionLabel);
            }
            TextViewBindings.setTextIfChanged(this.confirmButton, viewModelButtonLabel);
            // The confirm button's background tint comes from the branding's primary colour
            // string.
            ViewBindingAdaptersKt.setBackgroundTint(this.confirmButton, viewModelPrimaryBrandColor);
            TextViewBindings.setTextIfChanged(this.titleText, viewModelTitle);
            TextViewBindings.setTextIfChanged(this.cancelButton, viewModelActionLabel);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindings.setTextIfChanged(this.subtitleText, viewModelMessageGetValue);
        }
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
        synchronized (this) {
            // Assigns 0x8, which both masks include, so the next pass rebinds everything.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
