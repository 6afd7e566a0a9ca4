/*
 * Abstract binding for a layout with a toolbar, its title text and a frame container, plus the
 * bindings of two included layouts, all kept as final fields set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerToolbarBinding extends ViewDataBinding {

  public final ButtonBinding includedBar;

  public final FrameLayout frameContainer;

  public final StringBooleanBinding includedOverlay;

  public final Toolbar toolbar;

  public final TextView titleText;

  public ContainerToolbarBinding(Object _bindingComponent, View _root,
      ButtonBinding includedBar, FrameLayout frameContainer, StringBooleanBinding includedOverlay,
      Toolbar toolbar, TextView titleText) {
    // Reserves seven local observable field slots in which the concrete subclass can register
    // watched values.
    super(_bindingComponent, _root, 7);
    this.includedBar = includedBar;
    this.frameContainer = frameContainer;
    this.includedOverlay = includedOverlay;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }
}
