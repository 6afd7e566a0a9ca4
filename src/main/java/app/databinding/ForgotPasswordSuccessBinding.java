/*
 * Fills the forgot-password success screen from its view model: toolbar title, two message lines,
 * and a continue button whose text, accessibility label and brand-colored tint come from the
 * model. setViewModel marks bit 1 and invalidateAll marks bit 2. executeBindings clears the flags
 * under the lock, reads every string once, then writes them to the views. Toolbar back navigation
 * is rebound on every pass with either bit set, while the toolbar title is made an accessibility
 * heading only on a full rebind.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selsanex.core.datamodels.Branding;
import com.selsanex.surreypl.R;
import com.selsanex.ui.fragments.onboarding.forgotpassword.ForgotPasswordSuccessViewModel;
import com.selsanex.ui.viewhelpers.bindingadapters.ToolbarNavigationKt;
import com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt;
import com.google.android.material.button.MaterialButton;
import app.banner.NavigationIcon;
import ui.binding.text.TextViewBindings;

public final class ForgotPasswordSuccessBinding extends BaseForgotPasswordSuccessBinding {
   /**
    * Slots 5 to 10 are the guidelines found by id; they are mapped but not kept in fields.
    */
   public static final SparseIntArray viewIndexes = new SparseIntArray();
   public long dirtyFlags = -1L;
   public final AppCompatTextView mboundView1;
   public final AppCompatTextView mboundView2;

   static {
      viewIndexes.put(R.id.topGuideLine, 5);
      viewIndexes.put(R.id.bottomGuideline, 6);
      viewIndexes.put(R.id.startGuideline, 7);
      viewIndexes.put(R.id.endGuideline, 8);
      viewIndexes.put(R.id.innerStartGuideline, 9);
      viewIndexes.put(R.id.innerEndGuideline, 10);
   }

   public ForgotPasswordSuccessBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIndexes));
   }

   private ForgotPasswordSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (MaterialButton)bindings[4], (Toolbar)bindings[1]);
      this.continueButton.setTag((Object)null);
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      // The field named mboundView1 holds slot 2 and mboundView2 holds slot 3; slot 1 is the
      // toolbar and slot 4 the continue button, both handed to the base class.
      this.mboundView1 = (AppCompatTextView)bindings[2];
      this.mboundView1.setTag((Object)null);
      this.mboundView2 = (AppCompatTextView)bindings[3];
      this.mboundView2.setTag((Object)null);
      this.toolbar.setTag((Object)null);
      setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void setViewModel(ForgotPasswordSuccessViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(BR.viewModel);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      ForgotPasswordSuccessViewModel viewModel = this.viewModel;
      // bit 0: view model changed, bit 1: full rebind
      long viewModelChanged = 3L & flags;
      String titleText;
      String buttonText;
      String messageText;
      String headlineText;
      String brandColor;
      if (viewModelChanged != 0L) {
         Branding branding;
         // A null view model yields null strings and no branding, which clears the texts and
         // passes a null color to setBackgroundTint.
         if (viewModel != null) {
            titleText = viewModel.getTitle();
            // getFooterLabel returns a Branding, used here only for its primary brand color as the
            // button tint.
            branding = viewModel.getFooterLabel();
            buttonText = viewModel.getCloseLabel();
            messageText = viewModel.getActionLabel();
            headlineText = viewModel.getSubtitle();
         } else {
            titleText = null;
            branding = null;
            buttonText = null;
            messageText = null;
            headlineText = null;
         }

         // Example: a model whose branding is null gives brandColor null even though its label
         // getters still return text.
         brandColor = branding != null ? branding.getPrimaryBrandColor() : null;
      } else {
         titleText = null;
         brandColor = null;
         buttonText = null;
         messageText = null;
         headlineText = null;
      }

      if (viewModelChanged != 0L) {
         if (ViewDataBinding.SDK_INT >= 4) {
            // Accessibility labels mirror the visible text: closeLabel on the button, subtitle on
            // the first text view, actionLabel on the second, title on the toolbar.
            this.continueButton.setContentDescription(buttonText);
            this.mboundView1.setContentDescription(headlineText);
            this.mboundView2.setContentDescription(messageText);
            this.toolbar.setContentDescription(titleText);
         }

         TextViewBindings.setTextIfChanged(this.continueButton, buttonText);
         ViewBindingAdaptersKt.setBackgroundTint(this.continueButton, brandColor);
         TextViewBindings.setTextIfChanged(this.mboundView1, headlineText);
         TextViewBindings.setTextIfChanged(this.mboundView2, messageText);
         this.toolbar.setTitle(titleText);
         // The view model itself is passed along with the BACK icon, even when it is null; the two
         // trailing arguments are always null here.
         ToolbarNavigationKt.setToolbarNavigation(this.toolbar, NavigationIcon.BACK, viewModel, null, null);
      }

      // Bit 2 is set only by invalidateAll, so this runs on the first pass after construction and
      // not after a plain setViewModel.
      if ((flags & 2L) != 0L) {
         ViewBindingAdaptersKt.setTitleAccessibilityHeading(this.toolbar, Boolean.TRUE);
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
         // Overwrites any pending bit 1; bit 2 alone still passes the mask of 3, so the current
         // view model is re-read.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }
}
