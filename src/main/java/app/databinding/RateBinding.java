/*
 * Abstract binding that exposes a selection indicator, a text view and a rating bar, plus the
 * RateModel a subclass binds through setRateModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.ViewDataBinding;

import com.selsanex.core.datamodels.RateModel;

public abstract class RateBinding extends ViewDataBinding {
   public static final int variantId = 0;
   public final ImageView selectedIndicator;
   public final TextView textView;
   public final AppCompatRatingBar ratingBar;
   /**
    * Protected so a subclass's setRateModel can store the model that getRateModel returns.
    */
   protected RateModel rateModel;

   public RateModel getRateModel() {
       return rateModel;
   }

   public RateBinding(Object bindingComponent, View root, ImageView selectedIndicator, TextView textView, AppCompatRatingBar ratingBar) {
      // The 0 is the count of observable local fields, so this base watches none itself.
      super(bindingComponent, root, 0);
      this.selectedIndicator = selectedIndicator;
      this.textView = textView;
      this.ratingBar = ratingBar;
   }

   public abstract void setRateModel(RateModel rateModel);
}
