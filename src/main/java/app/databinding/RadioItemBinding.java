/*
 * Binds one CheckBoxFilter to a row that shows either a check box or a radio button, along with a
 * title and a description. Nothing is observed: the item's values are read only after setItem sets
 * 0x1 or invalidateAll sets 0x2, and executeBindings applies them all in one pass.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.filters.CheckBoxFilter;
import com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt;
import ui.binding.text.TextViewBindings;

public final class RadioItemBinding
		extends OptionBinding
{
	
	public long mDirtyFlags;
	
	public RadioItemBinding(final DataBindingComponent bindingComponent, final View root)
	{
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
	}
	
	private RadioItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings)
	{
		super(bindingComponent, root, (CheckBox) bindings[3],
				(TextView) bindings[2],
				(RadioButton) bindings[4],
				(TextView) bindings[1]);
		// The invalidateAll call at the end of the constructor replaces this with 0x2.
		mDirtyFlags = -1L;
		checkBox.setTag(null);
		((RelativeLayout) bindings[0]).setTag(null);
		descriptionView.setTag(null);
		radioButton.setTag(null);
		titleView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	
	@Override
	public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId)
	{
		// No field is observed, so a change inside an item shows only after setItem is called
		// again.
		return false;
	}
	
	@Override
	public final void setItem(final CheckBoxFilter item)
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
		final CheckBoxFilter item = this.item;
		boolean itemChecked = false;
		java.lang.String itemSubtitle = null;
		java.lang.Integer itemCheckedTint = null;
		java.lang.Integer itemUncheckedTint2 = null;
		boolean itemIsRadioButton = false;
		boolean itemChecked2 = false;
		java.lang.String itemTitle = null;
		boolean itemIsPreferred = false;
		boolean itemEnabled = false;
		// With a null item every value keeps its default. isRadioButton is false, so the check box
		// shows and the radio button hides, both unchecked and disabled, with null texts and
		// tints.
		if ((dirtyFlags & 0x3L) != 0L)
		{
			if (item != null)
			{
				// isEnabled sets the enabled state of both controls, and the item's title feeds
				// titleView.
				itemChecked2 = item.isEnabled;
				itemTitle = item.subtitle;
				itemCheckedTint = item.checkedTint;
				itemUncheckedTint2 = item.uncheckedTint;
				itemIsRadioButton = item.isRadioButton;
				itemChecked = item.isChecked;
				itemSubtitle = item.title;
				itemIsPreferred = item.isPreferred;
			}
			// Exactly one control is visible: the check box when isRadioButton is false, the radio
			// button when it is true.
			itemEnabled = itemIsRadioButton == false;
		}
		if ((dirtyFlags & 0x3L) != 0L)
		{
			ViewBindingAdaptersKt.setVisible(checkBox, itemEnabled);
			// setChecked is called only when the state differs, so a rebind with the same value
			// leaves the control untouched.
			if (checkBox.isChecked() != itemChecked)
			{
				checkBox.setChecked(itemChecked);
			}
			checkBox.setEnabled(itemChecked2);
			ViewBindingAdaptersKt.setCheckedTint(checkBox, itemCheckedTint, itemUncheckedTint2);
			// descriptionView shows item.subtitle and is visible only when item.isPreferred is true.
			TextViewBindings.setTextIfChanged(descriptionView, itemTitle);
			ViewBindingAdaptersKt.setVisible(descriptionView, itemIsPreferred);
			ViewBindingAdaptersKt.setVisible(radioButton, itemIsRadioButton);
			// Both controls get the same checked state, so flipping isRadioButton keeps the check.
			if (radioButton.isChecked() != itemChecked)
			{
				radioButton.setChecked(itemChecked);
			}
			radioButton.setEnabled(itemChecked2);
			ViewBindingAdaptersKt.setCheckedTint(radioButton, itemCheckedTint, itemUncheckedTint2);
			TextViewBindings.setTextIfChanged(titleView, itemSubtitle);
			// titleView gets item.title twice, first as plain text and then through setHtmlText,
			// which runs last.
			ViewBindingAdaptersKt.setHtmlText(titleView, itemSubtitle);
			// The label takes no taps of its own (setHtmlText makes it clickable): a tap on it is the row's.
			titleView.setMovementMethod(null);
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
