/*
 * Binds a list screen's title string, but only as the accessibility label of its button; the title
 * text view and recycler view are located by id and given no bindings here. setTitle marks bit 1,
 * invalidateAll bit 2, and executeBindings applies the label when either is set.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selsanex.surreypl.R;
import com.google.android.material.button.MaterialButton;

public final class TitleListBinding extends BaseRecyclerBinding {
   public static final SparseIntArray viewIndexes = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      viewIndexes.put(R.id.title, 2);
      viewIndexes.put(R.id.recyclerView, 3);
   }

   public TitleListBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndexes));
   }

   private TitleListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 1 is the button, slot 2 the title text view and slot 3 the recycler view; slot 0 is
      // the root constraint layout.
      super(bindingComponent, root, (MaterialButton)bindings[1], (RecyclerView)bindings[3], (TextView)bindings[2]);
      this.button.setTag((Object)null);
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void setTitle(String title) {
      this.title = title;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(BR.title);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      String title = this.title;
      // Both conditions are needed: a dirty bit in the mask of 3, and ViewDataBinding.SDK_INT at
      // least 4; below that the title is stored but never applied.
      if ((flags & 3L) != 0L && ViewDataBinding.SDK_INT >= 4) {
         this.button.setContentDescription(title);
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
         // Bit 2 passes the mask of 3, so a full rebind re-applies the stored title, or null if
         // none was set.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }
}
