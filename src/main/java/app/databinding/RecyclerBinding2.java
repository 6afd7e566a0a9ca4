/*
 * Binds a layout that is only a RecyclerView: the single mapped view at slot 0 is both the root
 * and the list, and no values are bound.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;


public final class RecyclerBinding2
		extends ListBinding2
{
	
	public long mDirtyFlags;
	
	public RecyclerBinding2(final DataBindingComponent bindingComponent, final View root)
	{
		super(bindingComponent, root, (RecyclerView) mapBindings(bindingComponent, root, 1, null, null)[0]);
		mDirtyFlags = -1L;
		recyclerView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	
	@Override
	protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId)
	{
		return false;
	}
	
	@Override
	public final void executeBindings()
	{
		// There is nothing to bind, so a pass only clears the bits, which turns hasPendingBindings
		// false.
		synchronized (this)
		{
			mDirtyFlags = 0L;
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
			// 0x1 keeps hasPendingBindings true until the next pass.
			mDirtyFlags = 0x1L;
		}
		super.requestRebind();
	}
	
}
