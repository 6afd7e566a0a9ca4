/*
 * Binds the login form to a LoginViewModel. Labels, hints and the toolbar come from the model,
 * while the login button's enabled state, tint and loading display are derived from both text
 * fields and the model's loading LiveData. dirtyFlags carries five input bits: 0x1 loading
 * changed, 0x2 model set, 0x4 passwordInput edited, 0x8 emailInput edited and 0x10 full
 * invalidation. executeBindings takes and clears them under the lock, then ORs in derived bits
 * that its later steps test. The text watchers are installed only on the 0x10 pass.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.selsanex.core.datamodels.Branding;
import com.selsanex.ui.fragments.onboarding.login.LoginViewModel;
import com.selsanex.ui.viewhelpers.bindingadapters.LoadingButtonHelper;
import com.selsanex.ui.viewhelpers.bindingadapters.ToolbarNavigationKt;
import com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ui.binding.text.TextViewBindings;
import app.banner.NavigationIcon;

/**
 * LoginBinding3
 */
@SuppressWarnings({"unused", "rawtypes"})
public final class LoginBinding3 extends LoginBinding2 {

	// Slots 10 to 16 hold the guidelines and the edit-text container, which have no expressions
	// but still take places in the 17-slot array.
	public static final SparseIntArray viewIds;

	static {
		viewIds = new SparseIntArray();
		viewIds.put(com.selsanex.surreypl.R.id.editTextsLayout, 10);
		viewIds.put(com.selsanex.surreypl.R.id.topGuideLine, 11);
		viewIds.put(com.selsanex.surreypl.R.id.bottomGuideline, 12);
		viewIds.put(com.selsanex.surreypl.R.id.startGuideline, 13);
		viewIds.put(com.selsanex.surreypl.R.id.endGuideline, 14);
		viewIds.put(com.selsanex.surreypl.R.id.innerStartGuideline, 15);
		viewIds.put(com.selsanex.surreypl.R.id.innerEndGuideline, 16);
	}

	/**
	 * Instance Creation
	 */
	@SuppressWarnings("SpellCheckingInspection")
	public LoginBinding3(final DataBindingComponent bindingComponent, final View root) {
		// Slots 0 to 9 hold the root, the toolbar, both inputs and their layouts, and the four
		// buttons.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, viewIds));
	}

	private LoginBinding3(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		super(bindingComponent,
			root,
			(ImageButton) bindings[4],
			(MaterialButton) bindings[7],
			(MaterialButton) bindings[8],
			(View) bindings[0],
			(MaterialButton) bindings[9],
			(TextInputEditText) bindings[6],
			(TextInputLayout) bindings[5],
			(Toolbar) bindings[1],
			(TextInputEditText) bindings[3],
			(TextInputLayout) bindings[2]);

		this.barcodeScannerButton.setTag(null);
		this.forgotPinButton.setTag(null);
		this.loginButton.setTag(null);
		this.mainLayout.setTag(null);
		this.syreNoButton.setTag(null);
		this.emailInput.setTag(null);
		this.emailLayout.setTag(null);
		this.toolbar.setTag(null);
		this.passwordInput.setTag(null);
		this.passwordTextInputLayout.setTag(null);
		setRootTag(root);
		// The field initializers, including dirtyFlags = -1 and both watchers, ran after super(),
		// so this call replaces -1 with 0x10 before any pass.
		invalidateAll();
	}

	/**
	 * Marks the username text as changed so the bindings are evaluated again.
	 */
	public final InverseBindingListener usernameWatcher = new InverseBindingListener() {

		@Override
		public final void onChange() {
			// Locks the outer binding, the same monitor executeBindings uses, so bit 0x8 from
			// emailInput cannot be lost while the flags are being cleared.
			synchronized (LoginBinding3.this) {
				dirtyFlags |= 0x8L;
			}
			requestRebind();
		}
	};
	/**
	 * Marks the password text as changed so the bindings are evaluated again.
	 */
	public final InverseBindingListener passwordWatcher = new InverseBindingListener() {

		@Override
		public final void onChange() {
			// Bound to passwordInput; bit 0x4 lies in both 0x1f and 0x1e, so typing there
			// refreshes the enabled state and the tint.
			synchronized (LoginBinding3.this) {
				dirtyFlags |= 0x4L;
			}
			requestRebind();
		}
	};

	@Override
	public final void executeBindings() {

		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		final LoginViewModel viewModel = this.viewModel;
		// Any of the five input bits forces a fresh read of passwordInput; null text counts as
		// length 0, which means not filled.
		final long inputFlags = dirtyFlags & 0x1fL;
		boolean passwordFilled;
		if (inputFlags != 0L) {
			final CharSequence text = passwordInput.getText();
			passwordFilled = (text != null ? text.length() : 0) > 0;
			if (inputFlags != 0L) {
				// Stores the result as a bit: 0x40 when the password has text, else 0x20. The 0x40
				// bit gates the emailInput read further down.
				if (passwordFilled) {
					dirtyFlags |= 0x40L;
				}
				else {
					dirtyFlags |= 0x20L;
				}
			}
		}
		else {
			passwordFilled = false;
		}
		String passwordHint;
		String imageButtonDescription;
		int usernameInputType;
		String titleText;
		String footerButtonText;
		String usernameHint;
		String forgotButtonText;
		String loginButtonText;
		LiveData isLoadingData;
		Boolean isLoadingValue;
		boolean isLoading;
		// Runs when loading changed, the model was set, or the binding was invalidated. The labels
		// need 0x12, so a loading-only pass leaves them null and skips writing them, but it still
		// re-reads the login text and loading value.
		if ((dirtyFlags & 0x13L) != 0L) {
			if ((dirtyFlags & 0x12L) != 0L && viewModel != null) {
				passwordHint = viewModel.getPasswordHint();
				imageButtonDescription = viewModel.getBarcodeHint();
				usernameInputType = viewModel.getErrorLabel();
				titleText = viewModel.getTitleLabel();
				footerButtonText = viewModel.getSyreNoLabel();
				usernameHint = viewModel.getUsernameHint();
				forgotButtonText = viewModel.getForgotPinLabel();
			}
			else {
				usernameInputType = 0;
				forgotButtonText = null;
				footerButtonText = null;
				usernameHint = null;
				passwordHint = null;
				titleText = null;
				imageButtonDescription = null;
			}
			if (viewModel != null) {
				loginButtonText = viewModel.getLoginLabel();
				isLoadingData = viewModel.isLoadingState();
			}
			else {
				loginButtonText = null;
				isLoadingData = null;
			}
			// Slot 0 observes the loading LiveData, and registering again follows the model's
			// current instance.
			updateLiveDataRegistration(0, isLoadingData);
			if (isLoadingData != null) {
				isLoadingValue = (Boolean) isLoadingData.getValue();
			}
			else {
				isLoadingValue = null;
			}
			// safeUnbox turns null into false, so a missing model or an unset value means not
			// loading.
			isLoading = ViewDataBinding.safeUnbox(isLoadingValue);
		}
		else {
			usernameInputType = 0;
			isLoading = false;
			forgotButtonText = null;
			loginButtonText = null;
			footerButtonText = null;
			usernameHint = null;
			passwordHint = null;
			titleText = null;
			isLoadingData = null;
			isLoadingValue = null;
			imageButtonDescription = null;
		}
		// becomes true only when both the username and the password contain text
		boolean inputsFilled;
		// emailInput is read only when the password had text (0x40); otherwise inputsFilled stays
		// false without reading it.
		if ((0x40L & dirtyFlags) != 0L) {
			final CharSequence text = emailInput.getText();
			inputsFilled = (text != null ? text.length() : 0) > 0;
		}
		else {
			inputsFilled = false;
		}
		final long filledFlags = dirtyFlags & 0x1fL;
		// Example: password "1234", emailInput "ab", typing sets 0x8. Then 0x40 is set,
		// inputsFilled is true, and 0x100 and 0x400 follow. With an empty password, 0x20, 0x80 and
		// 0x200 follow instead.
		if (filledFlags != 0L) {
			if (!passwordFilled) {
				inputsFilled = false;
			}
			if (filledFlags != 0L) {
				if (inputsFilled) {
					dirtyFlags |= 0x100L;
				}
				else {
					dirtyFlags |= 0x80L;
				}
			}
			// 0x1e leaves out 0x1, so a loading-only pass sets no tint bit and the button's tint
			// is not touched.
			if ((dirtyFlags & 0x1eL) != 0L) {
				if (inputsFilled) {
					dirtyFlags |= 0x400L;
				}
				else {
					dirtyFlags |= 0x200L;
				}
			}
		}
		else {
			inputsFilled = false;
		}
		String primaryColor;
		String tintColor;
		boolean loginEnabled;
		if ((0x700L & dirtyFlags) != 0L) {
			// The Branding object gives the primary color when both fields are filled (0x400) and
			// the disable color otherwise (0x200); a null model or Branding gives null.
			if ((0x600L & dirtyFlags) != 0L) {
				final Branding branding;
				if (viewModel != null) {
					branding = viewModel.getFooterLabel();
				}
				else {
					branding = null;
				}
				primaryColor = (dirtyFlags & 0x400L) != 0L && branding != null ? branding.getPrimaryBrandColor() : null;
				tintColor = (dirtyFlags & 0x200L) != 0L && branding != null ? branding.getDisableColor() : null;
			}
			else {
				tintColor = null;
				primaryColor = null;
			}
			// The LiveData is fetched and registered again here because a text-only pass skips the
			// 0x13 block, leaving isLoadingData null.
			if ((dirtyFlags & 0x100L) != 0L) {
				if (viewModel != null) {
					isLoadingData = viewModel.isLoadingState();
				}
				updateLiveDataRegistration(0, isLoadingData);
				isLoading = ViewDataBinding.safeUnbox(isLoadingData != null ? (Boolean) isLoadingData.getValue() : isLoadingValue);
				loginEnabled = !isLoading;
			}
			else {
				loginEnabled = false;
			}
		}
		else {
			loginEnabled = false;
			tintColor = null;
			primaryColor = null;
		}
		final long enabledFlags = 0x1fL & dirtyFlags;
		// Unfilled fields force the button to be disabled whatever the loading state is, and with
		// no input bit the button is not written at all.
		if (enabledFlags == 0L || !inputsFilled) {
			loginEnabled = false;
		}
		final long tintFlags = dirtyFlags & 0x1eL;
		if (tintFlags != 0L) {
			if (inputsFilled) {
				tintColor = primaryColor;
			}
		}
		else {
			tintColor = null;
		}
		// The model was set or the binding invalidated, so labels, hints, title, navigation and
		// input type are written together.
		if ((dirtyFlags & 0x12L) != 0L) {
			final int sdkInt = ViewDataBinding.SDK_INT;
			if (sdkInt >= 4) {
				barcodeScannerButton.setContentDescription(imageButtonDescription);
				forgotPinButton.setContentDescription(forgotButtonText);
				loginButton.setContentDescription(loginButtonText);
				syreNoButton.setContentDescription(footerButtonText);
				// emailInput is the secret (PIN or password) field and passwordInput the card number.
				emailInput.setContentDescription(passwordHint);
				passwordInput.setContentDescription(usernameHint);
			}
			TextViewBindings.setTextIfChanged(forgotPinButton, forgotButtonText);
			TextViewBindings.setTextIfChanged(syreNoButton, footerButtonText);
			emailLayout.setHint(passwordHint);
			toolbar.setTitle(titleText);
			ToolbarNavigationKt.setToolbarNavigation(toolbar, NavigationIcon.BACK, viewModel, null, null);
			passwordTextInputLayout.setHint(usernameHint);
			// setInputType on a TextView needs API level 3; here it receives the value read from
			// getErrorLabel and applies it to emailInput.
			if (sdkInt >= 3) {
				emailInput.setInputType(usernameInputType);
			}
		}
		if (enabledFlags != 0L) {
			loginButton.setEnabled(loginEnabled);
		}
		if (tintFlags != 0L) {
			ViewBindingAdaptersKt.setBackgroundTint(loginButton, tintColor);
		}
		if ((0x13L & dirtyFlags) != 0L) {
			LoadingButtonHelper.setLoading(loginButton, isLoading, loginButtonText);
		}
		// Watchers and the heading are set once per invalidation; setViewModel alone (0x2) does
		// not install them again.
		if ((dirtyFlags & 0x10L) != 0L) {
			TextViewBindings.bindTextWatcher(emailInput, usernameWatcher);
			ViewBindingAdaptersKt.setTitleAccessibilityHeading(toolbar, Boolean.TRUE);
			TextViewBindings.bindTextWatcher(passwordInput, passwordWatcher);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}

	/**
	 * Invalidates any pending data-binding expressions that haven't already been executed.
	 */
	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x10L;
		}
		requestRebind();
	}

	@Override
	public final void setViewModel(final LoginViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		// 0x2 falls in 0x12, 0x13, 0x1e and 0x1f, so a new model refreshes the labels, the loading
		// state, the enabled state and the tint.
		notifyPropertyChanged(BR.viewModel);
		requestRebind();
	}

	/**
	 * Marks the loading state as changed when the observed live data reports a change.
	 */
	@Override
	protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		boolean changed = false;
		if (localFieldId != 0) {
			// Only slot 0, the loading LiveData, is registered, so any other slot is ignored.
			return false;
		}
		final LiveData isLoadingData = (LiveData) object;
		// A LiveData change arrives as field id 0. It sets 0x1 so the next pass re-reads the
		// loading value and the login text.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
				changed = true;
			}
		}
		return changed;
	}

	/**
	 * Dirty flag value
	 */
	public long dirtyFlags = -1L;
}
