/*
 * Drives the login form from a LoginViewModel and from the live contents of the email and password
 * fields. Dirty bits record what changed: 0x1 the loading-state LiveData, 0x2 the view model, 0x4
 * password text, 0x8 email text and 0x10 a full refresh. executeBindings turns these into derived
 * bits: 0x20 or 0x40 for an empty or non-empty password, 0x80 or 0x100 for fields not filled or
 * filled, and 0x200 or 0x400 for the tint choice. It then enables and tints syreNoButton from
 * them. Text watchers and the LiveData registration feed changes back through the same bits.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.selsanex.core.datamodels.Branding;
import com.selsanex.ui.fragments.onboarding.login.LoginViewModel;
import ui.binding.text.TextViewBindings;

public final class LoginBindingImpl extends LoginBinding2  {
    public LoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are eleven slots: ten views found by binding tag, plus the untagged view that
        // viewIdMap places in slot 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdMap));
    }

    private LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.widget.ImageButton) bindings[4], (com.google.android.material.button.MaterialButton) bindings[7], (com.google.android.material.button.MaterialButton) bindings[8], (android.view.View) bindings[10], (com.google.android.material.button.MaterialButton) bindings[9], (com.google.android.material.textfield.TextInputEditText) bindings[6], (com.google.android.material.textfield.TextInputLayout) bindings[5], (androidx.appcompat.widget.Toolbar) bindings[1], (com.google.android.material.textfield.TextInputEditText) bindings[3], (com.google.android.material.textfield.TextInputLayout) bindings[2]);
        this.barcodeScannerButton.setTag(null);
        this.loginButton.setTag(null);
        this.syreNoButton.setTag(null);
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        this.forgotPinButton.setTag(null);
        this.emailInput.setTag(null);
        this.emailLayout.setTag(null);
        this.toolbar.setTag(null);
        this.passwordInput.setTag(null);
        this.passwordTextInputLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Maps the ids of views without binding tags to slots in the mapBindings array. mainLayout
     * lands in slot 10 and reaches the base class as a plain View.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(com.selsanex.surreypl.R.id.mainLayout, 10);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x10 alone marks a full refresh. The 0x13, 0x12, 0x1e and 0x1f masks all contain
            // it, so every view block runs, including the one that attaches the text watchers.
            mDirtyFlags = 16l;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags = mDirtyFlags | 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object localFieldObj, int localFieldIndex) {
        // Local field id 0 is the isLoadingState LiveData registered in executeBindings; any other
        // id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoadingState(((androidx.lifecycle.LiveData<java.lang.Boolean>) localFieldObj), localFieldIndex);
        }
        return false;
    }
    /**
     * Sets bit 0x1 so the next pass rereads the loading value. Returning true tells the base class
     * that the change needs a rebind.
     */
    private boolean onChangeViewModelIsLoadingState(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags | 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The email field's text watcher calls this; bit 0x8 makes the next pass recheck whether both
     * fields are filled.
     */
    public final InverseBindingListener usernameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            synchronized(LoginBindingImpl.this) {
                mDirtyFlags |= 8L;
            }
            LoginBindingImpl.this.requestRebind();
        }
    };
    /**
     * The password field's watcher does the same with bit 0x4.
     */
    public final InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            synchronized(LoginBindingImpl.this) {
                mDirtyFlags |= 4L;
            }
            LoginBindingImpl.this.requestRebind();
        }
    };

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = this.viewModel;
        // Bits 0x1 to 0x10 cover every input, so any change rechecks the password field and picks
        // 0x40 or 0x20.
        long fieldsDirty = dirtyFlags & 0x1fL;
        int passwordEntered;
        if (fieldsDirty != 0L) {
            CharSequence passwordText = passwordInput.getText();
            // A null text counts as length 0, so it is treated as empty.
            if ((passwordText != null ? passwordText.length() : 0) > 0) {
                passwordEntered = 1;
            } else {
                passwordEntered = 0;
            }
            if (fieldsDirty != 0L) {
                if (passwordEntered != 0) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        } else {
            passwordEntered = 0;
        }
        String viewModelBarcodeHint;
        String viewModelTitleLabel;
        int viewModelLoginLabel;
        String viewModelPasswordHint;
        String viewModelFooterLabel;
        String viewModelForgotPinLabel;
        String viewModelSyreNoLabel;
        String viewModelErrorLabel;
        LiveData<Boolean> viewModelIsLoadingState;
        Boolean viewModelIsLoadingStateGetValue;
        boolean isLoading;
        if ((dirtyFlags & 0x13L) != 0L) {
            // The label getters are read only on a view-model change or a full refresh. A change
            // that is only text or loading leaves them null, and the 0x12 block that uses them is
            // skipped as well.
            if ((dirtyFlags & 0x12L) != 0L && viewModel != null) {
                viewModelBarcodeHint = viewModel.getUsernameHint();
                viewModelTitleLabel = viewModel.getBarcodeHint();
                viewModelLoginLabel = viewModel.getErrorLabel();
                viewModelPasswordHint = viewModel.getTitleLabel();
                viewModelFooterLabel = viewModel.getForgotPinLabel();
                viewModelForgotPinLabel = viewModel.getPasswordHint();
                viewModelSyreNoLabel = viewModel.getLoginLabel();
            } else {
                viewModelLoginLabel = 0;
                viewModelSyreNoLabel = null;
                viewModelFooterLabel = null;
                viewModelForgotPinLabel = null;
                viewModelBarcodeHint = null;
                viewModelPasswordHint = null;
                viewModelTitleLabel = null;
            }
            // getSyreNoLabel and isLoadingState are read on any of 0x13, because a loading change
            // (0x1) must also refresh setLoading on syreNoButton.
            if (viewModel != null) {
                viewModelErrorLabel = viewModel.getSyreNoLabel();
                viewModelIsLoadingState = viewModel.isLoadingState();
            } else {
                viewModelErrorLabel = null;
                viewModelIsLoadingState = null;
            }
            // Ties the LiveData to local field id 0, so its updates come back through
            // onFieldChange.
            updateLiveDataRegistration(0, viewModelIsLoadingState);
            if (viewModelIsLoadingState != null) {
                viewModelIsLoadingStateGetValue = viewModelIsLoadingState.getValue();
            } else {
                viewModelIsLoadingStateGetValue = null;
            }
            // safeUnbox turns a null Boolean into false, so a missing view model or an unset
            // LiveData means not loading.
            isLoading = ViewDataBinding.safeUnbox(viewModelIsLoadingStateGetValue);
        } else {
            viewModelLoginLabel = 0;
            isLoading = false;
            viewModelSyreNoLabel = null;
            viewModelErrorLabel = null;
            viewModelFooterLabel = null;
            viewModelForgotPinLabel = null;
            viewModelBarcodeHint = null;
            viewModelPasswordHint = null;
            viewModelIsLoadingState = null;
            viewModelIsLoadingStateGetValue = null;
            viewModelTitleLabel = null;
        }
        // the email field only counts once the password field has text
        int fieldsFilled;
        if ((0x40L & dirtyFlags) != 0L) {
            CharSequence emailText = emailInput.getText();
            if ((emailText != null ? emailText.length() : 0) > 0) {
                fieldsFilled = 1;
            } else {
                fieldsFilled = 0;
            }
        } else {
            fieldsFilled = 0;
        }
        // Example: email "a" with password "" sets 0x20, so the email is never read, fieldsFilled
        // stays 0, and 0x80 plus 0x200 follow. If the password is "b" instead, 0x40 and 0x100
        // follow, and 0x400 when any of 0x1e is set.
        long buttonDirty = dirtyFlags & 0x1fL;
        if (buttonDirty != 0L) {
            if (passwordEntered == 0) {
                fieldsFilled = 0;
            }
            if (buttonDirty != 0L) {
                if (fieldsFilled != 0) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // The tint bits need one of 0x1e. A change that is only to loading (0x1) therefore
            // picks no tint, and the button keeps its current one.
            if ((dirtyFlags & 0x1eL) != 0L) {
                if (fieldsFilled != 0) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            fieldsFilled = 0;
        }
        String viewModelPrimaryBrandColor;
        String submitButtonTint;
        boolean submitEnabled;
        if ((0x700L & dirtyFlags) != 0L) {
            if ((0x600L & dirtyFlags) != 0L) {
                Branding viewModelUsernameHint;
                if (viewModel != null) {
                    // getFooterLabel supplies the Branding whose colours tint syreNoButton: the
                    // brand colour under 0x400, the disable colour under 0x200.
                    viewModelUsernameHint = viewModel.getFooterLabel();
                } else {
                    viewModelUsernameHint = null;
                }
                viewModelPrimaryBrandColor = (dirtyFlags & 0x400L) != 0L && viewModelUsernameHint != null ? viewModelUsernameHint.getPrimaryBrandColor() : null;
                submitButtonTint = (dirtyFlags & 0x200L) != 0L && viewModelUsernameHint != null ? viewModelUsernameHint.getDisableColor() : null;
            } else {
                submitButtonTint = null;
                viewModelPrimaryBrandColor = null;
            }
            // With both fields filled, the button is enabled only while not loading. The LiveData
            // is registered again under id 0 and its value reread, falling back to the value read
            // above.
            if ((dirtyFlags & 0x100L) != 0L) {
                if (viewModel != null) {
                    viewModelIsLoadingState = viewModel.isLoadingState();
                }
                updateLiveDataRegistration(0, viewModelIsLoadingState);
                isLoading = ViewDataBinding.safeUnbox(viewModelIsLoadingState != null ? viewModelIsLoadingState.getValue() : viewModelIsLoadingStateGetValue);
                submitEnabled = !isLoading;
            } else {
                submitEnabled = false;
            }
        } else {
            submitEnabled = false;
            submitButtonTint = null;
            viewModelPrimaryBrandColor = null;
        }
        long enabledDirty = 0x1fL & dirtyFlags;
        // This is the final gate: the button is disabled whenever either field is empty, whatever
        // the loading state.
        if (enabledDirty == 0L || fieldsFilled == 0) {
            submitEnabled = false;
        }
        long tintDirty = dirtyFlags & 0x1eL;
        // With both fields filled the brand colour is used. Otherwise submitButtonTint keeps the
        // disable colour chosen under 0x200.
        if (tintDirty != 0L) {
            if (fieldsFilled != 0) {
                submitButtonTint = viewModelPrimaryBrandColor;
            }
        } else {
            submitButtonTint = null;
        }
        if ((dirtyFlags & 0x12L) != 0L) {
            int sdkInt = ViewDataBinding.SDK_INT;
            // Content descriptions are set only from API level 4.
            if (sdkInt >= 4) {
                barcodeScannerButton.setContentDescription(viewModelTitleLabel);
                loginButton.setContentDescription(viewModelSyreNoLabel);
                syreNoButton.setContentDescription(viewModelErrorLabel);
                forgotPinButton.setContentDescription(viewModelFooterLabel);
                emailInput.setContentDescription(viewModelForgotPinLabel);
                passwordInput.setContentDescription(viewModelBarcodeHint);
            }
            TextViewBindings.setTextIfChanged(this.loginButton, viewModelSyreNoLabel);
            TextViewBindings.setTextIfChanged(this.forgotPinButton, viewModelFooterLabel);
            emailLayout.setHint(viewModelForgotPinLabel);
            toolbar.setTitle(viewModelPasswordHint);
            // Back navigation is wired to the current view model each time the view model changes.
            com.selsanex.ui.viewhelpers.bindingadapters.ToolbarNavigationKt.setToolbarNavigation(this.toolbar, app.banner.NavigationIcon.BACK, viewModel, null, null);
            passwordTextInputLayout.setHint(viewModelBarcodeHint);
            if (sdkInt >= 3) {
                // The integer from getErrorLabel is applied as the email field's input type, only
                // from API level 3.
                this.emailInput.setInputType(viewModelLoginLabel);
            }
        }
        if (enabledDirty != 0L) {
            syreNoButton.setEnabled(submitEnabled);
        }
        if (tintDirty != 0L) {
            com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt.setBackgroundTint(this.syreNoButton, submitButtonTint);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // setLoading receives the loading flag and the getSyreNoLabel text. Like the enabled
            // state it runs on a loading change, while the tint does not.
            com.selsanex.ui.viewhelpers.bindingadapters.LoadingButtonHelper.setLoading(this.syreNoButton, isLoading, viewModelErrorLabel);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The watchers are attached only on a full refresh. After that, typing reaches this
            // binding through usernameWatcher and passwordWatcher as bits 0x8 and 0x4.
            TextViewBindings.bindTextWatcher(this.emailInput, usernameWatcher);
            com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt.setTitleAccessibilityHeading(this.toolbar, Boolean.TRUE);
            TextViewBindings.bindTextWatcher(this.passwordInput, passwordWatcher);
        }
    }
    /**
     * Every bit starts set; the constructor's invalidateAll narrows the value to 0x10.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
