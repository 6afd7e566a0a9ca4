/*
 * Binds a view state to a root layout holding a progress bar. A new state, or a full rebind, hands
 * the root layout and the state to NavigationHelper.bindViewState. The bar's tint is set only on a
 * full rebind, because its color comes from a fixed resource rather than from the state.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import app.barcode.NavigationHelper;
import app.core.ViewState;
import com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt;

public final class ProgressBindingImpl extends ItemBindingBase {
   /**
    * Bit 1 marks a new state and bit 2 a full rebind.
    */
   public long mDirtyFlags = -1L;
   public final RelativeLayout rootLayout;
   public final ProgressBar progressBar;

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
   public final void setItem(ViewState item) {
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

      ViewState state = this.item;
      if ((dirtyFlags & 3L) != 0L) {
         // The state is passed on as is, including when it is null.
         NavigationHelper.bindViewState(this.rootLayout, state);
      }

      // Bit 2 is raised only by invalidateAll, so the tint is applied after construction and on
      // any later full invalidation, but not on setItem.
      if ((dirtyFlags & 2L) != 0L) {
         ProgressBar bar = this.progressBar;
         ViewBindingAdaptersKt.setProgressTint(bar, getColorFromResource(bar, com.selsanex.surreypl.R.color.colorGenericWhite));
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   public ProgressBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
   }

   private ProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Two slots are mapped: slot 0 is the root RelativeLayout and slot 1 is the progress bar.
      super(root, bindingComponent);
      RelativeLayout layout = (RelativeLayout) bindings[0];
      this.rootLayout = layout;
      layout.setTag(null);
      ProgressBar bar = (ProgressBar) bindings[1];
      this.progressBar = bar;
      bar.setTag(null);
      setRootTag(root);
      this.invalidateAll();
   }
}
