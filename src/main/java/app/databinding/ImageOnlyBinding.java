/*
 * Abstract binding holding a single icon image view, set once in the constructor, with no model
 * and no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding extends ViewDataBinding {

  public final static int ZERO_FLAGS = 0;

  public final ImageView iconImage;

  public ImageOnlyBinding(Object _bindingComponent, View _root, ImageView iconImage) {
    super(_bindingComponent, _root, 0);
    this.iconImage = iconImage;
  }
}
