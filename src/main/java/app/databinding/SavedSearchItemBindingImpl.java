/*
 * Binds one saved-search row: the button gets the row's content description and the text view gets
 * the saved search's name. setItem raises bit 1 and invalidateAll sets bit 2. executeBindings
 * reads both values and applies them when either bit is set.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.savedsearch.SavedSearchesAdapter;
import com.selsanex.core.datamodels.SavedSearch;
import com.selsanex.ui.viewhelpers.LinearLayoutButton;

public final class SavedSearchItemBindingImpl extends ItemDetailBinding {
   public long mDirtyFlags = -1L;
   public final LinearLayoutButton button;
   public final TextView nameText;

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
   public final void setItem(SavedSearchesAdapter.Item.SearchItem item) {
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

      // The name is read through two levels, so a null row and a row without a saved search both
      // leave the name null, which clears the text.
      SavedSearchesAdapter.Item.SearchItem model = this.item;
      String contentDescription = null;
      String name = null;
      if ((dirtyFlags & 3L) != 0L) {
         SavedSearch savedSearch = null;
         if (model != null) {
            savedSearch = model.getSavedSearch();
            // The content description comes from the row item itself, so it can be set even when
            // the row has no saved search and the name stays null.
            contentDescription = model.getContentDescription();
         }

         if (savedSearch != null) {
            name = savedSearch.getName();
         }
      }

      if ((dirtyFlags & 3L) != 0L) {
         // The SDK_INT check guards only the description. The name is set regardless.
         if (SDK_INT >= 4) {
            this.button.setContentDescription(contentDescription);
         }

         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, name);
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   public SavedSearchItemBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Two slots are mapped: slot 0 is the clickable LinearLayoutButton root and slot 1 is the
      // name text.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
   }

   private SavedSearchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(root, bindingComponent);
      LinearLayoutButton buttonView = (LinearLayoutButton) bindings[0];
      this.button = buttonView;
      buttonView.setTag(null);
      TextView nameView = (TextView) bindings[1];
      this.nameText = nameView;
      nameView.setTag(null);
      // With the mapping tags cleared, the root is tagged with this binding and invalidateAll
      // schedules the first bind.
      setRootTag(root);
      this.invalidateAll();
   }
}
