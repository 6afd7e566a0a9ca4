/*
 * Abstract binding for a label text view and a flexbox of tags, with a text string that a
 * subclass's setText stores for binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

public abstract class FlexTextBinding extends ViewDataBinding {

  public final TextView labelText;

  public final FlexboxLayout tagLayout;

  protected String text;

  public String getText() {
      return text;
  }

  public FlexTextBinding(Object _bindingComponent, View _root, TextView labelText,
      FlexboxLayout tagLayout) {
    // No local field slots are reserved, so no value is observed through this base class.
    super(_bindingComponent, _root, 0);
    this.labelText = labelText;
    this.tagLayout = tagLayout;
  }

  public abstract void setText(String text);
}
