/*
 * Abstract binding for a Toolbar and a WebView, driven by one RegistrationViewModel variable.
 * Subclasses implement setViewModel, and getViewModel returns the protected viewModel field.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selsanex.ui.activities.registration.RegistrationViewModel;

public abstract class RegistrationWebBinding extends ViewDataBinding {
  public RegistrationViewModel getViewModel() {
      return viewModel;
  }

  public RegistrationWebBinding(final Object _bindingComponent, final View _root,
      final Toolbar toolbar, final WebView webView) {
    // Reserves two observed local-field slots for subclasses to register observables in.
    super(_bindingComponent, _root, 2);
    this.toolbar = toolbar;
    this.webView = webView;
  }

  protected RegistrationViewModel viewModel;

  public abstract void setViewModel(@Nullable final RegistrationViewModel viewModel);

  public final Toolbar toolbar;

  public final WebView webView;

  public static final int modelVariableId;

  static {
    modelVariableId = 0;
  }
}
