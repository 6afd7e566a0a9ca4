/*
 * Binds one plan-visit row of the location-detail list to its item, which is read once per setItem
 * or invalidateAll. One pass fills five text views and the row container's content description.
 * Two of the text views are shown or hidden according to the item.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.locations.detail.LocationDetailAdapter;
import com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt;
import ui.binding.text.TextViewBindings;

public final class TextItemBinding2
		extends DetailRowBinding
{
	
	public long mDirtyFlags;
	
	public TextItemBinding2(final DataBindingComponent bindingComponent, final View root)
	{
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
	}
	
	private TextItemBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings)
	{
		super(bindingComponent, root, (TextView) bindings[3],
				(TextView) bindings[2],
				(TextView) bindings[4],
				(LinearLayout) bindings[0],
				(TextView) bindings[1],
				(TextView) bindings[5]);
		// invalidateAll at the end of the constructor replaces this with 0x2.
		mDirtyFlags = -1L;
		detailView.setTag(null);
		nameView.setTag(null);
		subtitleView.setTag(null);
		container.setTag(null);
		labelView.setTag(null);
		titleView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	
	@Override
	public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId)
	{
		// Nothing is observed, so item changes appear only after setItem is called again.
		return false;
	}
	
	@Override
	public final void setItem(final LocationDetailAdapter.ListItem.PlanVisitItem item)
	{
		this.item = item;
		synchronized (this)
		{
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.item);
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
		final LocationDetailAdapter.ListItem.PlanVisitItem item = this.item;
		boolean itemIsPreferredLocation = false;
		java.lang.String itemTitle = null;
		android.text.SpannableString itemAvailabilityStatus2 = null;
		java.lang.String itemAvailabilityStatus = null;
		java.lang.String itemContentDescription = null;
		java.lang.String itemName = null;
		boolean itemDistance = false;
		java.lang.String itemPreferredLocationText = null;
		// 0x3 covers both setItem (0x1) and a full refresh (0x2); with a null item every text is
		// null and both optional views are hidden.
		if ((dirtyFlags & 0x3L) != 0L)
		{
			if (item != null)
			{
				// The local names do not match the getters. As read: distance goes to detailView,
				// name to nameView, availabilityStatus to subtitleView, title to labelView,
				// preferredLocationText to titleView and contentDescription to the container.
				itemDistance = item.isPreferredLocation();
				itemTitle = item.getTitle();
				itemAvailabilityStatus2 = item.getAvailabilityStatus();
				itemAvailabilityStatus = item.getContentDescription();
				itemContentDescription = item.getName();
				itemName = item.getDistance();
				itemPreferredLocationText = item.getPreferredLocationText();
			}
			// detailView is visible only when item.distance is non-null, so a null item hides
			// it.
			itemIsPreferredLocation = itemName != null;
		}
		if ((dirtyFlags & 0x3L) != 0L)
		{
			TextViewBindings.setTextIfChanged(detailView, itemName);
			ViewBindingAdaptersKt.setVisible(detailView, itemIsPreferredLocation);
			TextViewBindings.setTextIfChanged(nameView, itemContentDescription);
			// subtitleView takes the availability status as a SpannableString rather than a
			// String.
			TextViewBindings.setTextIfChanged(subtitleView, itemAvailabilityStatus2);
			TextViewBindings.setTextIfChanged(labelView, itemTitle);
			TextViewBindings.setTextIfChanged(titleView, itemPreferredLocationText);
			// titleView visibility follows item.isPreferredLocation, whether or not
			// preferredLocationText is set.
			ViewBindingAdaptersKt.setVisible(titleView, itemDistance);
			if (ViewDataBinding.SDK_INT >= 4)
			{
				// The item's content description describes the whole row to accessibility
				// services.
				container.setContentDescription(itemAvailabilityStatus);
			}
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
