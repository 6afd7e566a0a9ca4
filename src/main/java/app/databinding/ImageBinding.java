/*
 * Holds a layout made of a single image view with no variables, so a binding pass only clears its
 * dirty flag.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public final class ImageBinding extends BaseImageBinding {
   public long dirtyFlags = -1L;

   public ImageBinding(DataBindingComponent bindingComponent, View root) {
      // mapBindings fills one slot with no id lookups; slot 0 is cast straight to the image view
      // handed to the base class.
      super(bindingComponent, root, (ImageView)ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
      this.imageView.setTag((Object)null);
      setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
         return;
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
         // Bit 1 is the only flag; hasPendingBindings reports true from here until executeBindings
         // resets it.
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }
}
