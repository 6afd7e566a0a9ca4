/*
 * Abstract binding for the fragment_about_this_app layout. It holds a RecyclerView and a Toolbar,
 * plus an AboutAppViewModel that subclasses set through setViewModel and getViewModel returns. The
 * static inflate method creates the concrete instance through DataBindingUtil.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selsanex.ui.fragments.settings.interaction.aboutthisapp.AboutAppViewModel;

public abstract class AboutAppBinding extends ViewDataBinding {
  protected AboutAppViewModel viewModel;

  public AboutAppViewModel getViewModel() {
      return viewModel;
  }

  public AboutAppBinding(final Object _bindingComponent, final View _root,
      final RecyclerView recyclerView, final Toolbar toolbar) {
    // The 0 is the count of observed local fields, so this binding registers no observables of its
    // own.
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable final AboutAppViewModel viewModel);

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  public static AboutAppBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.selsanex.surreypl.R.layout.fragment_about_this_app, root, attachToRoot);
  }

  public static final int modelVariableId;

  static {
    // Set once in the static block; the field is final, so it stays 0 for every caller.
    modelVariableId = 0;
  }
}
