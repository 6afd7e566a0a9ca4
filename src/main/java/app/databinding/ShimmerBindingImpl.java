/*
 * Binding for a shimmer loading placeholder whose views take no values, so executeBindings only
 * clears the dirty flags and nothing is observed.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerBindingImpl extends ShimmerBinding6 {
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
   public final void executeBindings() {
      synchronized(this) {
         // No bit is tested, so a pass only marks the binding clean.
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   public ShimmerBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
   }

   private ShimmerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The shimmer frame in slot 0 is the root view.
      super(bindingComponent, root, (ShimmerFrameLayout)bindings[0]);
      this.shimmerLayout.setTag(null);
      // The inner LinearLayout in slot 1 has its mapping tag cleared but is not kept in a field.
      LinearLayout content = (LinearLayout) bindings[1];
      content.setTag(null);
      setRootTag(root);
      this.invalidateAll();
   }
}
