package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.ViewDataBinding;

import com.selsanex.core.datamodels.RateModel;

/**
 * Abstract base that holds the icon, label and rating bar for a rate item, plus the bound model.
 */
public abstract class RateBinding extends ViewDataBinding {
   public static final int variantId = 0;
   public final ImageView imageView;
   public final TextView textView;
   /**
    * Holds the AppCompatRatingBar passed to the constructor as ratingBar.
    */
   public final AppCompatRatingBar tfPointSeekBar;
   protected RateModel rateModel;

   public RateModel getRateModel() {
       return rateModel;
   }

   public RateBinding(Object bindingComponent, View root, ImageView imageView, TextView textView, AppCompatRatingBar ratingBar) {
      super(bindingComponent, root, 0);
      this.imageView = imageView;
      this.textView = textView;
      this.tfPointSeekBar = ratingBar;
   }

   /**
    * Implemented by the concrete binding, which stores the model for the next pass.
    */
   public abstract void setRateModel(RateModel rateModel);
}
