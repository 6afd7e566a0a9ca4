/*
 * Shows a subsection header as a single text label whose left compound drawable is the header's
 * icon resource. setItem raises bit 1 and invalidateAll sets bit 2. executeBindings applies the
 * icon, text and content description when either bit is set.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.filters.SubsectionHeader;

public final class DrawableTextBindingImpl extends ItemLabelBinding {
   public long mDirtyFlags = -1L;

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void setItem(SubsectionHeader item) {
      this.item = item;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(BR.item);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      SubsectionHeader header = this.item;
      // Icon 0 and a null title are kept when the header is null, which removes the left drawable
      // and clears the text.
      int icon = 0;
      String title = null;
      if ((dirtyFlags & 3L) != 0L && header != null) {
         icon = header.getIcon();
         title = header.getTitle();
      }

      if ((dirtyFlags & 3L) != 0L) {
         if (SDK_INT >= 4) {
            this.label.setContentDescription(title);
         }

         // Only the left slot takes the icon; the top, right and bottom slots are passed 0 and
         // stay empty.
         this.label.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, title);
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   public DrawableTextBindingImpl(DataBindingComponent bindingComponent, View root) {
      // One slot is mapped, and the label is slot 0.
      super(bindingComponent, root, (TextView)mapBindings(bindingComponent, root, 1, null, null)[0]);
      this.label.setTag(null);
      setRootTag(root);
      this.invalidateAll();
   }
}
