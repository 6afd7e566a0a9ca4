/*
 * Binds a location-detail header item to a row: its title becomes the label's text and the root's
 * content description. setOption raises bit 1 and invalidateAll sets bit 2. executeBindings
 * applies the title when either bit is set.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.locations.detail.LocationDetailAdapter;

public final class TextItemBindingImpl extends FilterOptionBinding {
   public final ConstraintLayout constraintRoot;
   /**
    * Bit 1 marks a new option and bit 2 a full rebind; the constructor's invalidateAll replaces
    * the starting -1 with 2.
    */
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
   public final void setOption(LocationDetailAdapter.ListItem.HeaderItem item) {
      this.option = item;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(BR.option);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      LocationDetailAdapter.ListItem.HeaderItem header = this.option;
      String title;
      // A null header gives a null title, which clears the label; the title is also null when no
      // bit is set, but then nothing is written.
      if ((dirtyFlags & 3L) != 0L && header != null) {
         title = header.getTitle();
      } else {
         title = null;
      }

      if ((dirtyFlags & 3L) != 0L) {
         // The content description goes on the root only when SDK_INT is at least 4. The label text is
         // set regardless.
         if (SDK_INT >= 4) {
            this.constraintRoot.setContentDescription((CharSequence)title);
         }

         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionLabel, title);
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   public TextItemBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Two slots are mapped: slot 0 is the ConstraintLayout root and slot 1 is the label passed
      // to the superclass.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
   }

   private TextItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (TextView)bindings[1]);
      ConstraintLayout layout = (ConstraintLayout)bindings[0];
      this.constraintRoot = layout;
      layout.setTag(null);
      // Both views' mapping tags are cleared before the root is tagged with this binding and the
      // first bind is scheduled.
      this.optionLabel.setTag(null);
      setRootTag(root);
      this.invalidateAll();
   }
}
