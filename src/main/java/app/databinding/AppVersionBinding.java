/*
 * Abstract data-binding holder for an app-version screen: it keeps final references to the
 * screen's text views and toolbar, plus a protected AppVersionViewModel. A generated subclass
 * assigns and binds that view model through setViewModel, and callers read it back with
 * getViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selsanex.ui.fragments.settings.interaction.version.AppVersionViewModel;

public abstract class AppVersionBinding extends ViewDataBinding {

    public final TextView footerTextView;

    public final Toolbar toolbar;

    public final TextView versionCodeView;

    public final TextView versionDetailView;

    public final TextView versionNameView;
    public static final int NO_BINDING_ID = 0;
    protected AppVersionViewModel viewModel;

    public AppVersionViewModel getViewModel() {
        return viewModel;
    }
    public AppVersionBinding(Object _bindingComponent, View _root
    , TextView versionNameView, TextView versionCodeView, TextView versionDetailView,
            Toolbar toolbar, TextView footerTextView) {
        // The third argument is the count of observable local fields; 0 means this binding
        // reserves no LiveData or observable registrations.
        super(_bindingComponent, _root, 0);
        this.versionNameView = versionNameView;
        this.versionCodeView = versionCodeView;
        this.versionDetailView = versionDetailView;
        this.toolbar = toolbar;
        this.footerTextView = footerTextView;
    }
    public abstract void setViewModel(AppVersionViewModel viewModel);
}
