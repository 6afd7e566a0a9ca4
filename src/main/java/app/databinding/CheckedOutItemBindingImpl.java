/*
 * Binds one checked-out item model to a row of nine views: a container, a cover image and seven
 * text views. setItem stores the model and raises bit 1 of mDirtyFlags, and invalidateAll replaces
 * the flags with bit 2; either one schedules a rebind. executeBindings later snapshots and clears
 * the flags, reads every getter once, and pushes text, visibility, content descriptions and the
 * cover image in a single pass. Which view gets which value is fixed by the slot order in the
 * second constructor's super call.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.util.StringUtils;
import com.selsanex.core.datamodels.CheckedOutDisplayItem;
import com.selsanex.ui.viewhelpers.bindingadapters.BindingAdaptersKt;
import com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt;

public final class CheckedOutItemBindingImpl extends CheckedOutItemBinding {
   /**
    * Bit 1 means the item changed and bit 2 means a full rebind; the starting value of -1 is
    * replaced with 2 by the invalidateAll call at the end of the constructor.
    */
   public long mDirtyFlags = -1L;

   @Override
   public final boolean hasPendingBindings() {
      // The flags are read under the same lock the setters and executeBindings use, so a flag
      // raised on another thread is seen here.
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
      // No field or LiveData is registered by this binding, so this returns false for every
      // change.
      return false;
   }

   @Override
   public final void setItem(CheckedOutDisplayItem item) {
      // The model is stored before the flag is raised, so the pass that the flag triggers reads
      // the new model.
      this.checkedOutItem = item;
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
         // The flags are read and cleared as one step under the lock, so a setItem arriving
         // mid-pass raises fresh bits for the next pass instead of being wiped out.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      CheckedOutDisplayItem item = this.checkedOutItem;
      String author;
      String volume;
      String imageUrl;
      String contentDescription;
      String title;
      String subtitle;
      String dueDate;
      String format;
      String multiScriptTitle;
      boolean hasTitle;
      boolean hasAuthor;
      boolean hasSubtitle;
      boolean hasMultiScriptTitle;
      boolean hasVolume;
      boolean hasDueDate;
      // Mask 3 covers bit 1 (new item) and bit 2 (full rebind); after construction the flags are
      // 2, so 2 & 3 is nonzero and the row is filled.
      if ((dirtyFlags & 3L) != 0L) {
         if (item != null) {
            imageUrl = item.getImageUrl();
            contentDescription = item.getContentDescription();
            volume = item.getVolume();
            title = item.getTitle();
            author = item.getAuthor();
            subtitle = item.getSubtitle();
            dueDate = item.getDueDate();
            format = item.getFormat();
            multiScriptTitle = item.getMultiScriptTitle();
         } else {
            volume = null;
            multiScriptTitle = null;
            author = null;
            format = null;
            dueDate = null;
            subtitle = null;
            title = null;
            contentDescription = null;
            imageUrl = null;
         }

         // Each flag decides whether its view is shown; the status view gets no visibility call,
         // so its visibility is left as it was.
         hasVolume = StringUtils.hasText(volume);
         hasTitle = StringUtils.hasText(title);
         hasAuthor = StringUtils.hasText(author);
         hasSubtitle = StringUtils.hasText(subtitle);
         hasDueDate = StringUtils.hasText(dueDate);
         hasMultiScriptTitle = StringUtils.hasText(multiScriptTitle);
      } else {
         hasDueDate = false;
         author = null;
         volume = null;
         title = null;
         imageUrl = null;
         subtitle = null;
         multiScriptTitle = null;
         format = null;
         dueDate = null;
         hasSubtitle = false;
         hasMultiScriptTitle = false;
         hasTitle = false;
         hasAuthor = false;
         contentDescription = null;
         hasVolume = false;
      }

      if ((dirtyFlags & 3L) != 0L) {
         // Content descriptions are set only when SDK_INT is at least 4. Text, visibility and image are
         // set regardless.
         if (SDK_INT >= 4) {
            this.itemTitle.setContentDescription(author);
            this.dueDateLabel.setContentDescription(dueDate);
            this.dueDate.setContentDescription(multiScriptTitle);
            this.container.setContentDescription(contentDescription);
            this.branch.setContentDescription(subtitle);
            this.format.setContentDescription(title);
            this.status.setContentDescription(format);
         }

         // Values are routed by view field: itemTitle shows the author, dueDate shows the
         // multi-script title, format shows the title, status shows the format and holds shows the
         // volume.
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, author);
         ViewBindingAdaptersKt.setVisible(this.itemTitle, hasAuthor);
         // The root view's context is passed for the image load, and a null URL reaches loadImage
         // when the item is null.
         BindingAdaptersKt.loadImage(this.coverImage, imageUrl, getRoot().getContext());
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dueDateLabel, dueDate);
         ViewBindingAdaptersKt.setVisible(this.dueDateLabel, hasDueDate);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dueDate, multiScriptTitle);
         ViewBindingAdaptersKt.setVisible(this.dueDate, hasMultiScriptTitle);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.branch, subtitle);
         ViewBindingAdaptersKt.setVisible(this.branch, hasSubtitle);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.format, title);
         ViewBindingAdaptersKt.setVisible(this.format, hasTitle);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.status, format);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.holds, volume);
         ViewBindingAdaptersKt.setVisible(this.holds, hasVolume);
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   public CheckedOutItemBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Nine binding slots are mapped from the root, with no includes and no extra view ids.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
   }

   private CheckedOutItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(
         bindingComponent,
         root,
         (TextView) bindings[5],
         (ImageView) bindings[1],
         (TextView) bindings[8],
         (TextView) bindings[2],
         (LinearLayout) bindings[0],
         (TextView) bindings[4],
         (TextView) bindings[3],
         (TextView) bindings[6],
         (TextView) bindings[7]
      );
      // The tags used to find these views while mapping are cleared, then the root is tagged with
      // this binding and invalidateAll schedules the first full bind.
      this.itemTitle.setTag(null);
      this.coverImage.setTag(null);
      this.dueDateLabel.setTag(null);
      this.dueDate.setTag(null);
      this.container.setTag(null);
      this.branch.setTag(null);
      this.format.setTag(null);
      this.status.setTag(null);
      this.holds.setTag(null);
      setRootTag(root);
      this.invalidateAll();
   }
}
