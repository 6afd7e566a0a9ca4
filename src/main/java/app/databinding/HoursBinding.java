/*
 * Shows one location's hours for today: its name, the regular time, and an optional special-day
 * block whose container is visible only when a special-day title exists. setItem marks bit 1,
 * invalidateAll marks bit 2, and executeBindings reads the item under either bit and then writes
 * all texts and the container visibility in one step.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.locations.detail.LocationDetailAdapter.ListItem.TodayHoursItem;
import com.selsanex.surreypl.R;
import com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt;
import ui.binding.text.TextViewBindings;

public final class HoursBinding extends BaseAccountInfoBinding {
   public static final SparseIntArray viewIndexes = new SparseIntArray();
   /**
    * Starts with every bit set; the constructor's invalidateAll replaces it with 2.
    */
   public long dirtyFlags = -1L;

   static {
      // Only the hours data layout is found by id, at slot 6; the constructor reads it into a
      // local and keeps no field for it.
      viewIndexes.put(R.id.hoursDataLayout, 6);
   }

   public HoursBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIndexes));
   }

   private HoursBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (TextView)bindings[1], (TextView)bindings[5], (TextView)bindings[4], (LinearLayout)bindings[3], (TextView)bindings[2]);
      LinearLayout hoursDataLayout = (LinearLayout)bindings[6];
      this.titleView.setTag((Object)null);
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      this.subtitleView.setTag((Object)null);
      this.detailView.setTag((Object)null);
      this.container.setTag((Object)null);
      this.footerView.setTag((Object)null);
      setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void setItem(TodayHoursItem item) {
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

      TodayHoursItem item = this.item;
      long itemChanged = flags & 3L;
      boolean hasSpecialDay = false;
      // Starts null so that a null item, or a pass with no dirty bit, leaves hasSpecialDay false.
      String specialDayTitle = null;
      String title;
      String footer;
      String subtitle;
      if (itemChanged != 0L) {
         if (item != null) {
            title = item.getName();
            footer = item.getTime();
            specialDayTitle = item.getSpecialDayTitle();
            // The special-day time goes to subtitleView and the special-day title to detailView.
            subtitle = item.getSpecialDayTime();
         } else {
            title = null;
            footer = null;
            subtitle = null;
         }

         // Visibility depends on the title alone: an item with a special-day time but a null title
         // hides the container, while its time is still written to subtitleView.
         if (specialDayTitle != null) {
            hasSpecialDay = true;
         }
      } else {
         title = null;
         footer = null;
         subtitle = null;
      }

      if (itemChanged != 0L) {
         // The location name from getName is written to titleView; a null item clears it.
         TextViewBindings.setTextIfChanged(this.titleView, title);
         TextViewBindings.setTextIfChanged(this.subtitleView, subtitle);
         TextViewBindings.setTextIfChanged(this.detailView, specialDayTitle);
         ViewBindingAdaptersKt.setVisible(this.container, hasSpecialDay);
         // The regular time from getTime is written to footerView on the same pass.
         TextViewBindings.setTextIfChanged(this.footerView, footer);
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
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }
}
