/*
 * Abstract binding for a pair of title and subtitle text views, kept from construction, with a
 * ShelfItem2.Shelf model that a subclass stores and binds.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.elrifen.ShelfItem2;

public abstract class TextPairBinding2 extends ViewDataBinding {

  public final static int ZERO_FLAGS = 0;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Null until setViewModel runs; getViewModel returns it as stored.
   */
  protected ShelfItem2.Shelf viewModel;

  public ShelfItem2.Shelf getViewModel() {
      return viewModel;
  }

  public TextPairBinding2(Object _bindingComponent, View _root, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(ShelfItem2.Shelf viewModel);
}
