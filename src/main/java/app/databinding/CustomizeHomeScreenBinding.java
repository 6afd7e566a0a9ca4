/*
 * Abstract binding for fragment_customize_home_screen, holding an included loading ButtonBinding,
 * a RecyclerView and a Toolbar. One CustomizeHomeScreenViewModel variable drives it through the
 * abstract setViewModel. The static inflate creates the concrete instance, and
 * getCustomizationList exposes the list under a second name.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selsanex.ui.fragments.settings.customization.CustomizeHomeScreenViewModel;

public abstract class CustomizeHomeScreenBinding extends ViewDataBinding {
  public static final int modelVariableId;

  protected CustomizeHomeScreenViewModel viewModel;

  public CustomizeHomeScreenViewModel getViewModel() {
      return viewModel;
  }

  static {
    // Set once here; being final, it stays 0.
    modelVariableId = 0;
  }

  public CustomizeHomeScreenBinding(final Object _bindingComponent, final View _root,
      final ButtonBinding loadingInclude, final RecyclerView recyclerView,
      final Toolbar toolbar) {
    // Reserves one observed local-field slot, where the other abstract bindings here pass 0.
    super(_bindingComponent, _root, 1);
    this.loadingInclude = loadingInclude;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable final CustomizeHomeScreenViewModel viewModel);

  /** The list of sections, under the name the screen reads it by. */
  public RecyclerView getCustomizationList() {
    // Returns the same object as the public recyclerView field; no lookup or copy is made.
    return recyclerView;
  }

  /** Inflates fragment_customize_home_screen and binds it. */
  public static CustomizeHomeScreenBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.inflate returns the concrete subclass registered for this layout; with
    // attachToRoot false, root only supplies layout parameters.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.selsanex.surreypl.R.layout.fragment_customize_home_screen, root, attachToRoot);
  }

  public final ButtonBinding loadingInclude;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;
}
