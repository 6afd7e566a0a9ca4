/*
 * Fills an onboarding screen with a title, a subtitle, two buttons and a toolbar from a
 * SyreNoViewModel. Either dirty bit makes executeBindings re-read every model value together with
 * the Branding color and push them to the views in one pass. The toolbar's heading state is
 * applied only on a full refresh.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selsanex.core.datamodels.Branding;
import com.selsanex.ui.fragments.onboarding.syreno.SyreNoViewModel;
import com.selsanex.ui.viewhelpers.bindingadapters.ToolbarNavigationKt;
import com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt;
import com.selsanex.surreypl.R;
import com.google.android.material.button.MaterialButton;

import app.banner.NavigationIcon;
import ui.binding.text.TextViewBindings;

/**
 * Binds a SyreNoViewModel. Dirty bits: 0x1 view model replaced, 0x2 full invalidation. No
 * LiveData is observed, so every value here is a snapshot taken when one of these bits is set.
 */
public final class SyreNoBinding2
		extends SyreNoBinding
{
	
	/**
	 * buttonLayout, at slot 6, has an id but no bound value.
	 */
	public static final SparseIntArray sViewsWithIds;
	/**
	 * The title and subtitle views, from slots 2 and 3, are held by this class rather than by the
	 * base class.
	 */
	public final AppCompatTextView mTitleText;
	public final AppCompatTextView mSubtitleText;
	public long mDirtyFlags;
	
	static
	{
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.buttonLayout, 6);
	}
	
	public SyreNoBinding2(final DataBindingComponent bindingComponent, final View root)
	{
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
	}
	
	private SyreNoBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings)
	{
		super(bindingComponent, root, (MaterialButton) bindings[4],
				(Toolbar) bindings[1],
				(MaterialButton) bindings[5]);
		// invalidateAll at the end of the constructor replaces this with 0x2.
		mDirtyFlags = -1L;
		learnMoreButton.setTag(null);
		((RelativeLayout) bindings[0]).setTag(null);
		mTitleText = (AppCompatTextView) bindings[2];
		mTitleText.setTag(null);
		mSubtitleText = (AppCompatTextView) bindings[3];
		mSubtitleText.setTag(null);
		toolbar.setTag(null);
		visitWebsiteButton.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	
	@Override
	protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId)
	{
		return false;
	}
	
	@Override
	public final void setViewModel(final SyreNoViewModel view_model)
	{
		viewModel = view_model;
		synchronized (this)
		{
			mDirtyFlags |= 0x1L;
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
		final SyreNoViewModel view_model = viewModel;
		// 0x3 covers both bits, so replacing the model and a full refresh recompute the same set
		// of values.
		final long dirtyViewModelFlags = dirtyFlags & 0x3L;
		java.lang.String viewModelTitleTextGetValue;
		java.lang.String viewModelPrimaryLabelGetValue;
		boolean viewModelIsLoading;
		java.lang.String viewModelSecondaryTextGetValue;
		java.lang.String viewModelSubtitleTextGetValue2;
		java.lang.String viewModelBrandingPrimaryBrandColor;
		
		if (dirtyViewModelFlags != 0L)
		{
			Branding viewModelBrandingGetValue;
			if (view_model != null)
			{
				// Each LiveData field is dereferenced directly, so a non-null model must have all
				// five of them set.
				viewModelTitleTextGetValue = (java.lang.String) view_model.titleText.getValue();
				viewModelBrandingGetValue = (Branding) view_model.branding.getValue();
				viewModelPrimaryLabelGetValue = (java.lang.String) view_model.primaryLabel.getValue();
				// getHasLearnMoreLink decides whether the learn-more button is shown.
				viewModelIsLoading = view_model.getHasLearnMoreLink();
				viewModelSecondaryTextGetValue = (java.lang.String) view_model.secondaryText.getValue();
				viewModelSubtitleTextGetValue2 = (java.lang.String) view_model.subtitleText.getValue();
			}
			else
			{
				// With no model every text is null, the learn-more button is hidden and its tint
				// is null.
				viewModelBrandingGetValue = null;
				viewModelPrimaryLabelGetValue = null;
				viewModelSecondaryTextGetValue = null;
				viewModelSubtitleTextGetValue2 = null;
				viewModelIsLoading = false;
				viewModelTitleTextGetValue = null;
			}
			// The button tint is the Branding's primary brand color, or null when Branding has no
			// value.
			viewModelBrandingPrimaryBrandColor = viewModelBrandingGetValue != null ? viewModelBrandingGetValue.getPrimaryBrandColor() : null;
		}
		else
		{
			viewModelBrandingPrimaryBrandColor = null;
			viewModelPrimaryLabelGetValue = null;
			viewModelSecondaryTextGetValue = null;
			viewModelSubtitleTextGetValue2 = null;
			viewModelIsLoading = false;
			viewModelTitleTextGetValue = null;
		}
		if (dirtyViewModelFlags != 0L)
		{
			if (ViewDataBinding.SDK_INT >= 4)
			{
				// Each content description matches its view's text: primaryLabel for the
				// learn-more button, the title, the subtitle, and secondaryText for the
				// visit-website button.
				learnMoreButton.setContentDescription(viewModelPrimaryLabelGetValue);
				mTitleText.setContentDescription(viewModelTitleTextGetValue);
				mSubtitleText.setContentDescription(viewModelSubtitleTextGetValue2);
				visitWebsiteButton.setContentDescription(viewModelSecondaryTextGetValue);
			}
			TextViewBindings.setTextIfChanged(learnMoreButton, viewModelPrimaryLabelGetValue);
			ViewBindingAdaptersKt.setBackgroundTint(learnMoreButton, viewModelBrandingPrimaryBrandColor);
			ViewBindingAdaptersKt.setVisible(learnMoreButton, viewModelIsLoading);
			TextViewBindings.setTextIfChanged(mTitleText, viewModelTitleTextGetValue);
			TextViewBindings.setTextIfChanged(mSubtitleText, viewModelSubtitleTextGetValue2);
			// Back navigation is bound to the current model, or to null when none is set.
			ToolbarNavigationKt.setToolbarNavigation(toolbar, NavigationIcon.BACK, view_model, null, null);
			TextViewBindings.setTextIfChanged(visitWebsiteButton, viewModelSecondaryTextGetValue);
		}
		if ((dirtyFlags & 0x2L) != 0L)
		{
			// The heading state does not depend on the model, so it is applied only on a full
			// refresh.
			ViewBindingAdaptersKt.setTitleAccessibilityHeading(toolbar, Boolean.TRUE);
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
			mDirtyFlags = 0x2L;
		}
		super.requestRebind();
	}
	
}
