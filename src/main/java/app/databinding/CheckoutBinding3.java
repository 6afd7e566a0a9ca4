/*
 * Keeps the checkout screen's views in step with a CheckoutViewModel and holds a nested
 * progress-bar binding at slot 5. Each input has one bit in mDirtyFlags. Observed LiveData changes
 * arrive through onFieldChange, a new view model through setViewModel, and a full refresh through
 * invalidateAll. executeBindings takes and clears those bits, re-reads only the values whose bits
 * are set and pushes them into the views. It then lets the nested binding run its own pending
 * work. Every read and write of mDirtyFlags happens inside synchronized (this).
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.selsanex.surreypl.R;
import com.selsanex.ui.fragments.checkout.CheckoutViewModel;
import com.selsanex.ui.viewhelpers.bindingadapters.ToolbarNavigationKt;
import com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt;
import com.google.android.material.button.MaterialButton;

import app.ui.helpers.ContextUtilsKt;
import extensions.ViewExtensionsKt;
import app.banner.NavigationIcon;
import ui.binding.text.TextViewBindings;

public final class CheckoutBinding3
		extends CheckoutBinding2
{
	
	/**
	 * Slot 0, the root, includes checkout_progress_bar, and that layout's binding lands in slot 5
	 * of the 10-slot array that mapBindings fills.
	 */
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;
	
	static
	{
		sIncludes = new ViewDataBinding.IncludedLayouts(10);
		sIncludes.setIncludes(0, new String[]{"checkout_progress_bar"}, new int[]{5}, new int[]{R.layout.checkout_progress_bar});
		// These views have ids but no bound values and take slots 6 to 9; only previewView (slot
		// 7) is passed on to the base class.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.topDivider, 6);
		sViewsWithIds.put(R.id.previewView, 7);
		sViewsWithIds.put(R.id.bottomDivider, 8);
		sViewsWithIds.put(R.id.centerGuideline, 9);
	}
	
	/**
	 * Binding of the included progress-bar layout; its lifecycle owner, invalidation and pending
	 * state all follow this binding's.
	 */
	public final ItemBindingBase mProgressBinding;
	/**
	 * Bits: 0x1 checkedOutCountText, 0x2 checkoutStatus, 0x4 checkedOutCountDescription, 0x8
	 * checkedOutCount, 0x10 view model replaced, 0x20 full invalidation. The constructor's call to
	 * invalidateAll replaces the -1 start value with 0x20.
	 */
	public long mDirtyFlags = -1L;
	
	public CheckoutBinding3(final DataBindingComponent bindingComponent, final View root)
	{
		this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}
	
	private CheckoutBinding3(final DataBindingComponent bindingComponent, final View root, final Object[] bindings)
	{
		// Slots 4, 2, 3, 7 and 1 become the views the base class holds; each cast must match the
		// view mapped at that slot, or construction fails with ClassCastException.
		super(bindingComponent, root, (MaterialButton) bindings[4], (TextView) bindings[2], (MaterialButton) bindings[3],
				(PreviewView) bindings[7], (Toolbar) bindings[1]);
		checkedOutCountButton.setTag(null);
		labelText.setTag(null);
		checkedOutDescriptionButton.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		mProgressBinding = (ItemBindingBase) bindings[5];
		if (mProgressBinding != null)
		{
			// Marking the progress binding as contained routes the rebinds it asks for through
			// this binding.
			setContainedBinding(mProgressBinding);
		}
		toolbar.setTag(null);
		setRootTag(root);
		// Schedules the first bind with bit 0x20, so every value is computed on that pass.
		invalidateAll();
	}
	
	@Override
	protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId)
	{
		// localFieldId is the slot passed to updateLiveDataRegistration in executeBindings (0 to
		// 3); a true result marks the binding for a rebind.
		switch (localFieldId)
		{
			case 0:
				return onChangeViewModelCheckedOutCountText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
			case 1:
				return onChangeViewModelCheckoutStatus((androidx.lifecycle.LiveData<app.core.ViewState>) object, fieldId);
			case 2:
				return onChangeViewModelCheckedOutCountDescription((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
			case 3:
				return onChangeViewModelCheckedOutCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
		}
		return false;
	}
	
	private boolean onChangeViewModelCheckedOutCountText(final androidx.lifecycle.LiveData<java.lang.String> viewModelCheckedOutCountText, final int fieldId)
	{
		// fieldId 0 means the whole LiveData value changed; it is the only case that is flagged,
		// and any other id is ignored.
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
	
	/**
	 * Bit 0x2 is picked up only by the 0x32 mask in executeBindings, so a status change refreshes
	 * only the progress binding's item.
	 */
	private boolean onChangeViewModelCheckoutStatus(final androidx.lifecycle.LiveData<app.core.ViewState> viewModelCheckoutStatus, final int fieldId)
	{
		switch (fieldId)
		{
			case 0:
				{
					synchronized (this)
					{
						mDirtyFlags |= 0x2L;
					}
					return true;
				}
		}
		return false;
	}
	
	/**
	 * Bit 0x4 is read only by the 0x34 mask, which re-sets just the description button's text.
	 */
	private boolean onChangeViewModelCheckedOutCountDescription(
			final androidx.lifecycle.LiveData<java.lang.String> viewModelCheckedOutCountDescription, final int fieldId)
	{
		switch (fieldId)
		{
			case 0:
				{
					synchronized (this)
					{
						mDirtyFlags |= 0x4L;
					}
					return true;
				}
		}
		return false;
	}
	
	/**
	 * Bit 0x8 drives the 0x38 mask: both count adapters run, and no text is touched.
	 */
	private boolean onChangeViewModelCheckedOutCount(
			final androidx.lifecycle.LiveData<java.lang.Integer> viewModelCheckedOutCount, final int fieldId)
	{
		switch (fieldId)
		{
			case 0:
				{
					synchronized (this)
					{
						mDirtyFlags |= 0x8L;
					}
					return true;
				}
		}
		return false;
	}
	
	@Override
	public final void setLifecycleOwner(final LifecycleOwner lifecycle_owner)
	{
		// Passing the owner to the included binding lets its own LiveData be observed under the
		// same lifecycle.
		super.setLifecycleOwner(lifecycle_owner);
		mProgressBinding.setLifecycleOwner(lifecycle_owner);
	}
	
	@Override
	public final void setViewModel(final CheckoutViewModel view_model)
	{
		// The model is stored before 0x10 is flagged, so the rebind that follows reads the new
		// model and redoes every LiveData registration against it.
		viewModel = view_model;
		synchronized (this)
		{
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}
	
	@Override
	public final void executeBindings()
	{
		long dirtyFlags;
		synchronized (this)
		{
			// Taking and clearing the bits under the lock means a change flagged during binding
			// sets a fresh bit and causes another pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		final CheckoutViewModel view_model = viewModel;
		java.lang.String viewModelCheckedOutCountTextGetValue;
		java.lang.String viewModelCheckoutBibActionGetValue;
		java.lang.String viewModelBarcodeScanLauncherGetValue;
		java.lang.Object viewModelCheckoutStatusGetValue;
		java.lang.String viewModelCheckedOutCountDescriptionGetValue;
		int androidGetValueInteger;
		
		// 0x3F covers every input bit; when none is set, every value below falls back to null or
		// 0.
		if ((dirtyFlags & 0x3FL) != 0L)
		{
			// 0x31 means text changed, model replaced or full refresh. Re-registering slot 0 moves
			// the observer to the current model's LiveData, or drops it when the model is null.
			if ((dirtyFlags & 0x31L) != 0L)
			{
				LiveData<java.lang.String> viewModelCheckedOutCountText = null;
				if (view_model != null)
				{
					viewModelCheckedOutCountText = view_model.checkedOutCountText;
				}
				updateLiveDataRegistration(0x0, viewModelCheckedOutCountText);
				if (viewModelCheckedOutCountText != null)
				{
					viewModelCheckedOutCountTextGetValue = viewModelCheckedOutCountText.getValue();
				}
				else
				{
					viewModelCheckedOutCountTextGetValue = null;
				}
			}
			else
			{
				viewModelCheckedOutCountTextGetValue = null;
			}
			// checkoutBibAction and barcodeScanLauncher are never registered, so later changes to
			// them reach the views only when 0x10 or 0x20 is set again.
			if ((dirtyFlags & 0x30L) != 0L && view_model != null)
			{
				viewModelCheckoutBibActionGetValue = (java.lang.String) view_model.checkoutBibAction.getValue();
				viewModelBarcodeScanLauncherGetValue = (java.lang.String) view_model.barcodeScanLauncher.getValue();
			}
			else
			{
				viewModelBarcodeScanLauncherGetValue = null;
				viewModelCheckoutBibActionGetValue = null;
			}
			if ((dirtyFlags & 0x32L) != 0L)
			{
				LiveData<?> viewModelCheckoutStatus = null;
				if (view_model != null)
				{
					viewModelCheckoutStatus = view_model.checkoutStatus;
				}
				updateLiveDataRegistration(0x1, viewModelCheckoutStatus);
				if (viewModelCheckoutStatus != null)
				{
					viewModelCheckoutStatusGetValue = viewModelCheckoutStatus.getValue();
				}
				else
				{
					viewModelCheckoutStatusGetValue = null;
				}
			}
			else
			{
				viewModelCheckoutStatusGetValue = null;
			}
			if ((dirtyFlags & 0x34L) != 0L)
			{
				LiveData<java.lang.String> viewModelCheckedOutCountDescription = null;
				if (view_model != null)
				{
					viewModelCheckedOutCountDescription = view_model.checkedOutCountDescription;
				}
				updateLiveDataRegistration(0x2, viewModelCheckedOutCountDescription);
				if (viewModelCheckedOutCountDescription != null)
				{
					viewModelCheckedOutCountDescriptionGetValue = viewModelCheckedOutCountDescription.getValue();
				}
				else
				{
					viewModelCheckedOutCountDescriptionGetValue = null;
				}
			}
			else
			{
				viewModelCheckedOutCountDescriptionGetValue = null;
			}
			if ((dirtyFlags & 0x38L) != 0L)
			{
				LiveData<java.lang.Integer> viewModelCheckedOutCount = null;
				if (view_model != null)
				{
					viewModelCheckedOutCount = view_model.checkedOutCount;
				}
				updateLiveDataRegistration(0x3, viewModelCheckedOutCount);
				java.lang.Integer viewModelCheckedOutCountGetValue;
				if (viewModelCheckedOutCount != null)
				{
					viewModelCheckedOutCountGetValue = viewModelCheckedOutCount.getValue();
				}
				else
				{
					viewModelCheckedOutCountGetValue = null;
				}
				// A null count (no model, no LiveData or no value yet) binds as 0. Example: the
				// count emits 3, onFieldChange sets 0x8, this block reads 3, and both bindCount
				// and bindCountState get 3 while the text blocks are skipped.
				if (viewModelCheckedOutCountGetValue != null)
				{
					androidGetValueInteger = viewModelCheckedOutCountGetValue;
				}
				else
				{
					androidGetValueInteger = 0;
				}
			}
			else
			{
				androidGetValueInteger = 0;
			}
		}
		else
		{
			viewModelCheckedOutCountTextGetValue = null;
			viewModelBarcodeScanLauncherGetValue = null;
			viewModelCheckoutStatusGetValue = null;
			viewModelCheckedOutCountDescriptionGetValue = null;
			androidGetValueInteger = 0;
			viewModelCheckoutBibActionGetValue = null;
		}
		if ((dirtyFlags & 0x31L) != 0L)
		{
			TextViewBindings.setTextIfChanged(checkedOutCountButton, viewModelCheckedOutCountTextGetValue);
		}
		if ((dirtyFlags & 0x38L) != 0L)
		{
			ViewExtensionsKt.bindCount(checkedOutCountButton, androidGetValueInteger, false);
			ViewExtensionsKt.bindCountState(checkedOutDescriptionButton, androidGetValueInteger);
		}
		// The label's text and content description both come from barcodeScanLauncher, and the
		// toolbar title comes from checkoutBibAction. Close navigation is bound to the current
		// model, or to null when there is none.
		if ((dirtyFlags & 0x30L) != 0L)
		{
			if (ViewDataBinding.SDK_INT >= 4)
			{
				labelText.setContentDescription(viewModelBarcodeScanLauncherGetValue);
			}
			TextViewBindings.setTextIfChanged(labelText, viewModelBarcodeScanLauncherGetValue);
			toolbar.setTitle(viewModelCheckoutBibActionGetValue);
			ToolbarNavigationKt.setToolbarNavigation(toolbar, NavigationIcon.CLOSE, view_model, null, null);
		}
		// These values depend only on the context and resources, not on the model, so they are
		// applied only on a full invalidation.
		if ((dirtyFlags & 0x20L) != 0L)
		{
			ViewBindingAdaptersKt.setVisible(labelText, !ContextUtilsKt.isLabelHidden(getRoot().getContext()));
			ViewBindingAdaptersKt.setTitleAccessibilityHeading(toolbar, Boolean.TRUE);
			ViewBindingAdaptersKt.setNavigationIconTint(toolbar, ViewDataBinding.getColorFromResource(toolbar, R.color.colorGenericWhite));
		}
		if ((dirtyFlags & 0x34L) != 0L)
		{
			TextViewBindings.setTextIfChanged(checkedOutDescriptionButton, viewModelCheckedOutCountDescriptionGetValue);
		}
		if ((dirtyFlags & 0x32L) != 0L)
		{
			// The status value is cast to ViewState, and a null status is passed on as null.
			mProgressBinding.setItem((app.core.ViewState) viewModelCheckoutStatusGetValue);
		}
		// This call runs on every pass, not only when 0x32 is set, so the included layout's own
		// pending changes are flushed together with this binding's.
		mProgressBinding.executePendingBindings();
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
		// Pending work in the included binding also counts, so anything waiting on this binding
		// waits for both.
		if (mProgressBinding.hasPendingBindings())
		{
			return true;
		}
		return false;
	}
	
	@Override
	public final void invalidateAll()
	{
		synchronized (this)
		{
			// The value is assigned rather than ORed. 0x20 is part of every mask in
			// executeBindings, so it alone forces every value to be recomputed. The included
			// binding is invalidated as well.
			mDirtyFlags = 0x20L;
		}
		mProgressBinding.invalidateAll();
		super.requestRebind();
	}
	
}
