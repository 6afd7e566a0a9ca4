/*
 * Abstract binding around one ShimmerFrameLayout, fed a ViewState through the abstract
 * setShimmerModel. Its base constructor reserves no observed local fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.core.ViewState;

public abstract class ShimmerBinding2 extends ViewDataBinding {
  public ViewState mItem;

  public ShimmerBinding2(final Object _bindingComponent, final View _root,
      final ShimmerFrameLayout shimmerLayout) {
    super(_bindingComponent, _root, 0);
    this.shimmerLayout = shimmerLayout;
  }

  public abstract void setShimmerModel(@Nullable final ViewState shimmerModel);

  public final ShimmerFrameLayout shimmerLayout;
}
