/*
 * Binds a card's title, description text, image and accessibility label onto a button-style
 * layout. setItem stores the card and marks bit 1, and invalidateAll marks bit 2. Either bit makes
 * executeBindings copy the card's strings into the text views and start an image load. The dirty
 * bits are read and cleared under the object's lock, so a setItem that lands during a binding pass
 * marks a fresh bit for the next pass.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.webcontent.WebContentCardList.CardItem.Card;
import com.selsanex.surreypl.R;
import com.selsanex.ui.viewhelpers.FrameLayoutButton;
import com.selsanex.ui.viewhelpers.bindingadapters.BitmapImageTarget2;
import com.selsanex.ui.viewhelpers.bindingadapters.FallbackImageTarget;
import com.selsanex.ui.viewhelpers.bindingadapters.BindingAdaptersKt;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import ui.binding.text.TextViewBindings;

public final class ButtonItemBinding2 extends BaseTitleImageBinding {
   /**
    * Maps the ids of views that carry no binding tag to their slots in the array that mapBindings
    * fills; slots 4 to 6 are found this way and are not kept in fields.
    */
   public static final SparseIntArray viewIndexes = new SparseIntArray();
   /**
    * Starts with every bit set; the constructor's invalidateAll replaces it with 2 before the
    * first binding pass.
    */
   public long dirtyFlags = -1L;
   public final FrameLayoutButton mboundView0;

   static {
      viewIndexes.put(R.id.contentLayout, 4);
      viewIndexes.put(R.id.content_guideline_start, 5);
      viewIndexes.put(R.id.content_guideline_end, 6);
   }

   public ButtonItemBinding2(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIndexes));
   }

   private ButtonItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (TextView)bindings[3], (ImageView)bindings[1], (TextView)bindings[2]);
      // Clears the tags mapBindings used to locate these views, now that they are held in fields.
      this.descriptionView.setTag((Object)null);
      this.iconView.setTag((Object)null);
      this.mboundView0 = (FrameLayoutButton)bindings[0];
      this.mboundView0.setTag((Object)null);
      this.titleView.setTag((Object)null);
      setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void setItem(Card item) {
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

      Card item = this.item;
      long itemChanged = flags & 3L;
      String title;
      String subtitle;
      String description;
      String imageUrl;
      // With a null card, or on a pass where neither bit is set, all four strings stay null, so a
      // full rebind before setItem clears both texts and shows the placeholder image.
      if (itemChanged != 0L && item != null) {
         title = item.getTitle();
         subtitle = item.getCardDescription();
         description = item.getContentDescription();
         imageUrl = item.getImageUrl();
      } else {
         title = null;
         subtitle = null;
         imageUrl = null;
         description = null;
      }

      if (itemChanged != 0L) {
         // The card description goes to descriptionView, while the content description string is
         // used further down as the root button's accessibility label.
         TextViewBindings.setTextIfChanged(this.descriptionView, subtitle);
         ImageView imageView = this.iconView;
         if (imageUrl != null) {
            // Each pass with a url builds a new target and listener tied to the same image view;
            // Glide loads the url as a bitmap and caches the retrieved source data on disk
            // (DiskCacheStrategy.DATA).
            BitmapImageTarget2 target = new BitmapImageTarget2(imageView);
            FallbackImageTarget listener = new FallbackImageTarget(imageView);
            Context context = imageView.getContext();
            RequestBuilder<android.graphics.Bitmap> request = Glide.with(context).asBitmap().load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA);
            // listener() replaces any earlier listeners, so the fallback listener is the only one
            // on this request.
            request.listener(listener).into(target);
         } else {
            Context context = imageView.getContext();
            // shows the placeholder image when there is no url
            BindingAdaptersKt.setPlaceholder(imageView, context);
         }

         TextViewBindings.setTextIfChanged(this.titleView, title);
         // The content description is set only when ViewDataBinding.SDK_INT is at least 4; the
         // texts and the image are bound regardless.
         if (ViewDataBinding.SDK_INT >= 4) {
            this.mboundView0.setContentDescription(description);
         }
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         // True while any dirty bit is set, that is after setItem or invalidateAll and before the
         // next executeBindings.
         if (this.dirtyFlags != 0L) {
            return true;
         }

         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Replaces rather than ORs the flags, so a pending item bit is dropped; bit 2 alone still
         // passes the mask of 3 in executeBindings, so the current card is rebound anyway.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }
}
