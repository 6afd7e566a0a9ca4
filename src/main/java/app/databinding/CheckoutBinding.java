/*
 * Binds the checkout screen (toolbar, id input, confirm button, count button, message text and an
 * included progress bar) to a CheckoutViewModel and a ManualCheckoutViewModel. Four LiveData
 * values of the checkout view model are observed in slots 0 to 3; when one emits, onFieldChange
 * sets its bit and a rebind follows. In dirtyFlags, bits 1, 2, 4 and 8 are those four values, 16
 * and 32 are the two view models, and 64 is the full refresh. executeBindings reads the values,
 * updates the views whose masks match and finally flushes the included progress bar binding.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.core.ViewState;
import app.banner.NavigationIcon;
import app.util.Preconditions;
import com.selsanex.surreypl.R;
import com.selsanex.ui.fragments.checkout.CheckoutViewModel;
import com.selsanex.ui.fragments.checkout.ManualCheckoutViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class CheckoutBinding extends CheckoutFragmentBinding {

    /**
     * Declares that the root (slot 0) includes checkout_progress_bar at slot 6.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * The guidelines in slots 7 to 9 are found by id; they are mapped but not kept.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final TextView messageText;
    /**
     * Child binding for the included progress bar; lifecycle owner, invalidation, pending checks
     * and execution are all forwarded to it.
     */
    public final ItemBindingBase progressBarInclude;
    /** The close button: it shows the count's description. */
    public final MaterialButton countButton;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        includes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"checkout_progress_bar"}, new int[]{6}, new int[]{R.layout.checkout_progress_bar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.centerGuideline, 7);
        sparseIntArray.put(R.id.content_guideline_start, 8);
        sparseIntArray.put(R.id.content_guideline_end, 9);
    }

    public CheckoutBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, includes, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private CheckoutBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (TextInputEditText) bindings[2], (MaterialButton) bindings[5], (MaterialButton) bindings[4], (Toolbar) bindings[1]);
        // All bits are set until invalidateAll below narrows them to 64.
        this.dirtyFlags = -1L;
        // Alias of the inherited cancelButton, so both names refer to one view.
        this.countButton = this.cancelButton;
        this.idInput.setTag(null);
        this.confirmButton.setTag(null);
        this.countButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ItemBindingBase itemBindingBase = (ItemBindingBase) bindings[6];
        this.progressBarInclude = itemBindingBase;
        // Registers the include as a child binding of this one.
        setContainedBinding(itemBindingBase);
        TextView textView = (TextView) bindings[3];
        this.messageText = textView;
        textView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids map to bits as 0 to 1 (checkoutStatus), 1 to 2 (checkedOutCountDescription), 2
        // to 4 (checkedOutCount) and 3 to 8 (checkedOutCountText), and they must match the ids
        // passed to updateLiveDataRegistration. Only fieldId 0, a new value of the LiveData
        // itself, counts as a change; returning true asks for a rebind.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    LiveData liveData = (LiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 8;
                            return true;
                        }
                    }
                    return false;
                }
                LiveData liveData = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                        return true;
                    }
                }
                return false;
            }
            LiveData liveData = (LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                    return true;
                }
            }
            return false;
        }
        LiveData liveData = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Hands the same owner to the included binding, so its LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.progressBarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CheckoutViewModel checkoutViewModel = this.viewModel;
        ManualCheckoutViewModel manualCheckoutViewModel = this.manualViewModel;
        Object checkoutStatus;
        String countText;
        String countDescription;
        int count;
        int viewColor;
        // Mask 95 is bits 1, 2, 4, 8, 16 and 64: any change coming from the checkout view model,
        // or a full refresh.
        if ((95 & dirtyFlags) != 0) {
            if ((dirtyFlags & 81) != 0) {
                // Each block points its observer slot at the current view model's LiveData; with
                // no view model, the value read is null.
                LiveData<?> checkoutStatusData = checkoutViewModel != null ? checkoutViewModel.checkoutStatus : null;
                updateLiveDataRegistration(0, checkoutStatusData);
                checkoutStatus = checkoutStatusData != null ? checkoutStatusData.getValue() : null;
            } else {
                checkoutStatus = null;
            }
            if ((dirtyFlags & 82) != 0) {
                LiveData<String> checkedOutCountDescription = checkoutViewModel != null ? checkoutViewModel.checkedOutCountDescription : null;
                updateLiveDataRegistration(1, checkedOutCountDescription);
                countDescription = checkedOutCountDescription != null ? checkedOutCountDescription.getValue() : null;
            } else {
                countDescription = null;
            }
            long countFlags = dirtyFlags & 84;
            if (countFlags != 0) {
                LiveData<Integer> checkedOutCount = checkoutViewModel != null ? checkoutViewModel.checkedOutCount : null;
                updateLiveDataRegistration(2, checkedOutCount);
                Integer countValue = checkedOutCount != null ? checkedOutCount.getValue() : null;
                // A missing count is treated as 0.
                count = countValue == null ? 0 : countValue;
                // Example: a count of 3 gives hasCount true and graphite text on the count button;
                // a count of 0 gives white.
                boolean hasCount = count > 0;
                if (countFlags != 0) {
                    // Records the chosen branch in the local copy of the flags only; these bits
                    // are not written back to the field.
                    dirtyFlags |= hasCount ? 256L : 128L;
                }
                viewColor = ViewDataBinding.getColorFromResource(this.countButton, hasCount ? R.color.colorGenericGraphite : R.color.colorGenericWhite);
            } else {
                count = 0;
                viewColor = 0;
            }
            if ((dirtyFlags & 88) != 0) {
                LiveData<String> checkedOutCountText = checkoutViewModel != null ? checkoutViewModel.checkedOutCountText : null;
                updateLiveDataRegistration(3, checkedOutCountText);
                countText = checkedOutCountText != null ? checkedOutCountText.getValue() : null;
            } else {
                countText = null;
            }
        } else {
            countText = null;
            checkoutStatus = null;
            countDescription = null;
            count = 0;
            viewColor = 0;
        }
        // Mask 96 is bit 32 (a new manual view model) or bit 64. The title, button label and
        // message are read once with getValue and are not observed, so later changes to them reach
        // the views only after another setManualCheckoutViewModel or invalidateAll.
        long manualFlags = 96 & dirtyFlags;
        String title;
        String hint;
        String message;
        if (manualFlags != 0 && manualCheckoutViewModel != null) {
            title = (String) manualCheckoutViewModel.getTitle().getValue();
            hint = (String) manualCheckoutViewModel.getButtonLabel().getValue();
            message = (String) manualCheckoutViewModel.getMessage().getValue();
        } else {
            hint = null;
            message = null;
            title = null;
        }
        if (manualFlags != 0) {
            // The input hint takes the manual view model's button label.
            this.idInput.setHint(hint);
            TextViewBindingAdapter.setText(this.messageText, message);
            Toolbar toolbar = this.toolbar;
            toolbar.setTitle(title);
            // Sets a back icon on the toolbar and passes the manual view model along with it.
            com.selsanex.ui.viewhelpers.bindingadapters.ToolbarNavigationKt.setToolbarNavigation(toolbar, NavigationIcon.BACK, manualCheckoutViewModel, null, null);
        }
        if ((dirtyFlags & 88) != 0) {
            // The confirm button's text and its content description both come from the count text.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.confirmButton.setContentDescription(countText);
            }
            TextViewBindingAdapter.setText(this.confirmButton, countText);
        }
        if ((84 & dirtyFlags) != 0) {
            // The confirm button's visibility and the count badge both depend on the count, and
            // the text color computed above goes to the count button.
            Preconditions.setVisibilityForCount(this.confirmButton, count, true);
            this.countButton.setTextColor(viewColor);
            Preconditions.setCountBadge(this.countButton, count);
        }
        if ((dirtyFlags & 82) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.countButton.setContentDescription(countDescription);
            }
            TextViewBindingAdapter.setText(this.countButton, countDescription);
        }
        if ((dirtyFlags & 81) != 0) {
            // The status value is cast to ViewState, so that LiveData must hold a ViewState or
            // null.
            this.progressBarInclude.setItem((ViewState) checkoutStatus);
        }
        if ((dirtyFlags & 64) != 0) {
            // The heading flag is a constant, so it is applied only on a full refresh.
            com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt.setTitleAccessibilityHeading(this.toolbar, Boolean.TRUE);
        }
        // Runs the include's pending bindings after this binding's own updates.
        executeBindingsOn(this.progressBarInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the include has changes not yet applied.
        return this.progressBarInclude.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 64 is part of every mask, so this redraws all views; the include is invalidated
            // as well.
            this.dirtyFlags = 64L;
        }
        this.progressBarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setCheckoutViewModel(CheckoutViewModel checkoutViewModel) {
        this.viewModel = checkoutViewModel;
        synchronized (this) {
            // Bit 16 is in every checkout mask, so a new view model re-registers all four LiveData
            // slots and redraws their views.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.checkoutViewModel);
        requestRebind();
    }

    @Override
    public final void setManualCheckoutViewModel(ManualCheckoutViewModel manualCheckoutViewModel) {
        this.manualViewModel = manualCheckoutViewModel;
        synchronized (this) {
            // Bit 32 reaches only the manual block (mask 96).
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.manualCheckoutViewModel);
        requestRebind();
    }
}
