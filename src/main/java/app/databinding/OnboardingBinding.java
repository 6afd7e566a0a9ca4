/*
 * Binds the onboarding screen's login and no-library-card buttons to localized strings and a brand
 * color from its view model. setViewModel marks value 2 and invalidateAll value 4, and the mask of
 * 6 in executeBindings covers both. executeBindings looks the two strings up by key, sets them as
 * text and accessibility labels, and tints the login button. The view pager and tab layout are
 * only located by id here and receive no bindings.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.strings.StringKeys;
import com.selsanex.core.datamodels.Branding;
import com.selsanex.surreypl.R;
import com.selsanex.ui.activities.onboarding.OnboardingViewModel;
import com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import ui.binding.text.TextViewBindings;

public final class OnboardingBinding extends BaseOnboardingBinding {
   public static final SparseIntArray viewIndexes = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      viewIndexes.put(R.id.viewPager, 3);
      viewIndexes.put(R.id.tabLayout, 4);
   }

   public OnboardingBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIndexes));
   }

   private OnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (MaterialButton)bindings[1], (MaterialButton)bindings[2], (TabLayout)bindings[4], (ViewPager2)bindings[3]);
      this.loginButton.setTag((Object)null);
      ((LinearLayout)bindings[0]).setTag((Object)null);
      this.syreNoButton.setTag((Object)null);
      setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void setViewModel(OnboardingViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         // Value 2 is the view model bit tested by the mask of 6 in executeBindings.
         this.dirtyFlags |= 2L;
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

      OnboardingViewModel viewModel = this.viewModel;
      // bit 1: view model changed, bit 2: full rebind
      long viewModelChanged = 6L & flags;
      String loginText;
      String noCardText;
      String brandColor;
      if (viewModelChanged != 0L) {
         // The keys are taken from StringKeys on every pass with a dirty bit, and the view model
         // resolves each one to display text.
         String loginKey = StringKeys.LOGIN.getKey();
         String noCardKey = StringKeys.NO_LIBRARY_CARD.getKey();
         Branding branding;
         // With no view model both labels and the branding are null, so the buttons lose their
         // text and the tint receives a null color.
         if (viewModel != null) {
            noCardText = viewModel.getString(noCardKey);
            branding = viewModel.getBranding();
            loginText = viewModel.getString(loginKey);
         } else {
            loginText = null;
            noCardText = null;
            branding = null;
         }

         brandColor = branding != null ? branding.getPrimaryBrandColor() : null;
      } else {
         brandColor = null;
         loginText = null;
         noCardText = null;
      }

      if (viewModelChanged != 0L) {
         if (ViewDataBinding.SDK_INT >= 4) {
            this.loginButton.setContentDescription(loginText);
            this.syreNoButton.setContentDescription(noCardText);
         }

         TextViewBindings.setTextIfChanged(this.loginButton, loginText);
         ViewBindingAdaptersKt.setBackgroundTint(this.loginButton, brandColor);
         TextViewBindings.setTextIfChanged(this.syreNoButton, noCardText);
      }

      // Only a full rebind forces the login button visible; a later setViewModel does not touch
      // its visibility.
      if ((flags & 4L) != 0L) {
         ViewBindingAdaptersKt.setVisible(this.loginButton, true);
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
         // Value 4 lies inside the mask of 6, so a full rebind re-reads the current view model as
         // well.
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }
}
