/*
 * Drives the forgot-password screen from a ForgotPasswordViewModel and from the email field's own
 * text. mDirtyFlags marks what changed: the isLoadingState LiveData (0x1), a new view model (0x2),
 * an edit in the email field reported by mCallback (0x4) and a full refresh (0x8). executeBindings
 * clears those bits and then adds its own bits for derived states: email empty or not (0x10/0x20)
 * and submit disabled or enabled (0x40/0x80). It uses them to choose which values to read. The
 * continue button is enabled only when the email is non-empty and nothing is loading, and its tint
 * follows that result.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.selsanex.core.datamodels.Branding;
import com.selsanex.ui.fragments.onboarding.forgotpassword.ForgotPasswordViewModel;
import com.selsanex.ui.viewhelpers.bindingadapters.ToolbarNavigationKt;
import com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt;
import com.selsanex.surreypl.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.banner.NavigationIcon;
import ui.binding.text.TextViewBindings;

public final class ForgotPasswordBinding2
		extends ForgotPasswordBinding
{
	
	/**
	 * Only buttonLayout, at slot 7, has an id without a bound value.
	 */
	public static final SparseIntArray sViewsWithIds;
	/**
	 * Attached to emailInput on a full refresh; each text change sets 0x4 and schedules a rebind,
	 * so the button state is recomputed from the current text.
	 */
	public final InverseBindingListener mCallback;
	public long mDirtyFlags;
	
	static
	{
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.buttonLayout, 7);
	}
	
	public ForgotPasswordBinding2(final DataBindingComponent bindingComponent, final View root)
	{
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
	}
	
	private ForgotPasswordBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings)
	{
		super(bindingComponent, root, (TextInputEditText) bindings[4],
				(TextInputLayout) bindings[3],
				(TextView) bindings[2],
				(MaterialButton) bindings[6],
				(ProgressBar) bindings[5],
				(Toolbar) bindings[1]);
		mCallback = new InverseBindingListener()
		{
			@Override
			public void onChange()
			{
				synchronized (ForgotPasswordBinding2.this)
				{
					mDirtyFlags |= 0x4L;
				}
				requestRebind();
			}
			
		};
		// The invalidateAll call below overwrites this with 0x8.
		mDirtyFlags = -1L;
		emailInput.setTag(null);
		emailLayout.setTag(null);
		footerText.setTag(null);
		continueButton.setTag(null);
		((RelativeLayout) bindings[0]).setTag(null);
		progressBar.setTag(null);
		toolbar.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	
	@Override
	protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId)
	{
		// Slot 0 is the only observed field: the isLoadingState LiveData registered in
		// executeBindings.
		switch (localFieldId)
		{
			case 0:
				return onChangeViewModelIsLoadingState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
		}
		return false;
	}
	
	private boolean onChangeViewModelIsLoadingState(
			final androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoadingState, final int fieldId)
	{
		switch (fieldId)
		{
			case 0:
				{
					synchronized (this)
					{
						mDirtyFlags |= 0x1L;
					}
					return true;
				}
		}
		return false;
	}
	
	@Override
	public final void setViewModel(final ForgotPasswordViewModel view_model)
	{
		viewModel = view_model;
		synchronized (this)
		{
			// Bit 0x2 re-reads the plain-getter strings (mask 0xA) and re-registers isLoadingState
			// (mask 0xB).
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}
	
	@Override
	public final void executeBindings()
	{
		long dirtyFlags = 0;
		synchronized (this)
		{
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		final ForgotPasswordViewModel view_model = viewModel;
		// 0xF covers every input bit, so the email length is checked on any pass with work; a null
		// text counts as length 0.
		final long dirtyTextFlags = dirtyFlags & 0xFL;
		boolean submitEnabled = false;
		int emailNotEmpty;
		if (dirtyTextFlags != 0L)
		{
			final java.lang.CharSequence emailText = emailInput.getText();
			if ((emailText != null ? emailText.length() : 0) > 0)
			{
				emailNotEmpty = 1;
			}
			else
			{
				emailNotEmpty = 0;
			}
			if (dirtyTextFlags != 0L)
			{
				// 0x20 marks a non-empty email and 0x10 an empty one; only 0x20 leads to reading
				// the loading state further down.
				if (emailNotEmpty != 0)
				{
					dirtyFlags |= 0x20L;
				}
				else
				{
					dirtyFlags |= 0x10L;
				}
			}
		}
		else
		{
			emailNotEmpty = 0;
		}
		java.lang.String viewModelTitleTextGetValue;
		java.lang.String viewModelButtonLabelGetValue;
		java.lang.String viewModelBodyTextGetValue;
		java.lang.String viewModelEmailHintGetValue;
		LiveData<?> viewModelIsLoadingState;
		java.lang.Boolean viewModelIsLoadingStateGetValue;
		boolean viewModelIsLoadingStateUnboxSafe;
		// 0xB means loading changed, model replaced or full refresh; a pass caused only by typing
		// (0x4) skips this block.
		if ((dirtyFlags & 0xBL) != 0L)
		{
			// Title, button label, body and hint come from plain getters, so they are re-read only
			// when the model is replaced or on a full refresh.
			if ((dirtyFlags & 0xAL) != 0L && view_model != null)
			{
				viewModelTitleTextGetValue = view_model.getTitleText();
				viewModelButtonLabelGetValue = view_model.getButtonLabel();
				viewModelBodyTextGetValue = view_model.getBodyText();
				viewModelEmailHintGetValue = view_model.getEmailHint();
			}
			else
			{
				viewModelTitleTextGetValue = null;
				viewModelBodyTextGetValue = null;
				viewModelButtonLabelGetValue = null;
				viewModelEmailHintGetValue = null;
			}
			if (view_model != null)
			{
				viewModelIsLoadingState = view_model.isLoadingState();
			}
			else
			{
				viewModelIsLoadingState = null;
			}
			updateLiveDataRegistration(0x0, viewModelIsLoadingState);
			if (viewModelIsLoadingState != null)
			{
				viewModelIsLoadingStateGetValue = (java.lang.Boolean) viewModelIsLoadingState.getValue();
			}
			else
			{
				viewModelIsLoadingStateGetValue = null;
			}
			// A null loading value unboxes to false, so with no value the progress bar is hidden.
			viewModelIsLoadingStateUnboxSafe = ViewDataBinding.safeUnbox(viewModelIsLoadingStateGetValue);
		}
		else
		{
			viewModelIsLoadingStateUnboxSafe = false;
			viewModelIsLoadingState = null;
			viewModelIsLoadingStateGetValue = null;
			viewModelTitleTextGetValue = null;
			viewModelBodyTextGetValue = null;
			viewModelButtonLabelGetValue = null;
			viewModelEmailHintGetValue = null;
		}
		boolean notLoading;
		// With an empty email the loading state is not consulted and notLoading stays false, so
		// the button is disabled whatever the loading state is.
		if ((dirtyFlags & 0x20L) != 0L)
		{
			if (view_model != null)
			{
				viewModelIsLoadingState = view_model.isLoadingState();
			}
			updateLiveDataRegistration(0x0, viewModelIsLoadingState);
			viewModelIsLoadingStateUnboxSafe = ViewDataBinding.safeUnbox(viewModelIsLoadingState != null
					? (java.lang.Boolean) viewModelIsLoadingState.getValue() : viewModelIsLoadingStateGetValue);
			notLoading = !viewModelIsLoadingStateUnboxSafe;
		}
		else
		{
			notLoading = false;
		}
		final long dirtyEnabledFlags = dirtyFlags & 0xFL;
		if (dirtyEnabledFlags != 0L)
		{
			// submitEnabled is true only for a non-empty email while not loading. Example: typing
			// "a" while loading is false goes 0x4, length 1, 0x20, notLoading true, 0x80. The same
			// text while loading ends in 0x40.
			if (emailNotEmpty != 0)
			{
				submitEnabled = notLoading;
			}
			if (dirtyEnabledFlags != 0L)
			{
				if (submitEnabled)
				{
					dirtyFlags |= 0x80L;
				}
				else
				{
					dirtyFlags |= 0x40L;
				}
			}
		}
		java.lang.String viewModelBrandingPrimaryBrandColor;
		java.lang.String buttonTintColor;
		if ((dirtyFlags & 0xC0L) != 0L)
		{
			Branding viewModelBrandingGetValue;
			if (view_model != null)
			{
				// getFooterLabel supplies the Branding whose colors tint the button; it is read
				// only when 0x40 or 0x80 was set on this pass.
				viewModelBrandingGetValue = view_model.getFooterLabel();
			}
			else
			{
				viewModelBrandingGetValue = null;
			}
			// Only the color for the chosen state is looked up: the primary brand color under
			// 0x80, the disable color under 0x40. A null Branding leaves both null.
			viewModelBrandingPrimaryBrandColor = (dirtyFlags & 0x80L) != 0L && viewModelBrandingGetValue != null
					? viewModelBrandingGetValue.getPrimaryBrandColor() : null;
			buttonTintColor = (dirtyFlags & 0x40L) != 0L && viewModelBrandingGetValue != null
					? viewModelBrandingGetValue.getDisableColor() : null;
		}
		else
		{
			buttonTintColor = null;
			viewModelBrandingPrimaryBrandColor = null;
		}
		final long dirtyButtonFlags = dirtyFlags & 0xFL;
		if (dirtyButtonFlags != 0L)
		{
			// An enabled button takes the primary color in place of the disable color; a disabled
			// one keeps the disable color set above.
			if (submitEnabled)
			{
				buttonTintColor = viewModelBrandingPrimaryBrandColor;
			}
		}
		else
		{
			buttonTintColor = null;
		}
		if ((dirtyFlags & 0xAL) != 0L)
		{
			if (ViewDataBinding.SDK_INT >= 4)
			{
				emailInput.setContentDescription(viewModelEmailHintGetValue);
				footerText.setContentDescription(viewModelBodyTextGetValue);
				continueButton.setContentDescription(viewModelButtonLabelGetValue);
				toolbar.setContentDescription(viewModelTitleTextGetValue);
			}
			emailLayout.setHint(viewModelEmailHintGetValue);
			TextViewBindings.setTextIfChanged(footerText, viewModelBodyTextGetValue);
			TextViewBindings.setTextIfChanged(continueButton, viewModelButtonLabelGetValue);
			toolbar.setTitle(viewModelTitleTextGetValue);
			ToolbarNavigationKt.setToolbarNavigation(toolbar, NavigationIcon.BACK, view_model, null, null);
		}
		if ((dirtyFlags & 0x8L) != 0L)
		{
			// Attaching the watcher only on a full refresh keeps typing, which sets only 0x4, from
			// reaching this call again.
			TextViewBindings.bindTextWatcher(emailInput, mCallback);
			ViewBindingAdaptersKt.setTitleAccessibilityHeading(toolbar, Boolean.TRUE);
		}
		if (dirtyButtonFlags != 0L)
		{
			continueButton.setEnabled(submitEnabled);
			ViewBindingAdaptersKt.setBackgroundTint(continueButton, buttonTintColor);
		}
		if ((dirtyFlags & 0xBL) != 0L)
		{
			// This runs only under 0xB, so a typing-only pass leaves the bar as it is.
			ViewBindingAdaptersKt.setVisible(progressBar, viewModelIsLoadingStateUnboxSafe);
		}
	}
	
	@Override
	public final boolean hasPendingBindings()
	{
		synchronized (this)
		{
			if (mDirtyFlags != 0L)
			{
				return true;
			}
		}
		return false;
	}
	
	@Override
	public final void invalidateAll()
	{
		synchronized (this)
		{
			mDirtyFlags = 0x8L;
		}
		super.requestRebind();
	}
	
}
