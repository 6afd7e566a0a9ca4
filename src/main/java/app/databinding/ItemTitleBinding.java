/*
 * Shows a filter link item's label in a single text view inside a relative layout. setItem marks
 * bit 1 and invalidateAll marks bit 2; on a pass with either bit, executeBindings writes the
 * label, or null when no item is set.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.filters.FilterLinkItem;
import ui.binding.text.TextViewBindings;

public final class ItemTitleBinding extends BaseTextBinding {
   public long dirtyFlags = -1L;

   public ItemTitleBinding(DataBindingComponent bindingComponent, View root) {
      // Two slots and no id map: slot 0 is the root relative layout and slot 1 the text view.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
   }

   private ItemTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (TextView)bindings[1]);
      ((RelativeLayout)bindings[0]).setTag((Object)null);
      this.textView.setTag((Object)null);
      setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void setItem(FilterLinkItem item) {
      this.item = item;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(BR.item);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      FilterLinkItem item = this.item;
      long itemChanged = flags & 3L;
      // The label is read only when a bit in the mask of 3 is set and the item is non-null; on a
      // full rebind with no item the text is cleared.
      String label = itemChanged != 0L && item != null ? item.getLabel() : null;
      if (itemChanged != 0L) {
         TextViewBindings.setTextIfChanged(this.textView, label);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }

         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Resets to 2 rather than ORing; the mask of 3 still covers it, so the stored item is
         // rebound.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }
}
