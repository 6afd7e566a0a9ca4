package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * The home screen's action bar: its toolbar and the greeting title.
 */
public abstract class HomeHeaderBinding extends ViewDataBinding {

  public final Toolbar toolbar;

  public final TextView title;

  public HomeHeaderBinding(Object _bindingComponent, View _root, Toolbar toolbar, TextView title) {
    super(_bindingComponent, _root, 0);
    this.toolbar = toolbar;
    this.title = title;
  }
}
