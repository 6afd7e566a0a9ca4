/*
 * Declares the settings web page screen's views (a web view, a toolbar and an included progress
 * binding) plus the view model slot that subclasses fill through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selsanex.ui.fragments.settings.interaction.SettingsWebViewViewModel;

public abstract class SettingsWebViewFragmentBinding extends ViewDataBinding {
    public static final int DIRTY_NONE = 0;
    public final BaseProgressBinding loadingBinding;
    public final Toolbar toolbar;
    public final WebView webView;
    protected SettingsWebViewViewModel viewModel;

    public SettingsWebViewViewModel getViewModel() {
        return viewModel;
    }

    public SettingsWebViewFragmentBinding(Object obj, View view, BaseProgressBinding baseProgressBinding, WebView webView, Toolbar toolbar) {
        // Five observable local fields are reserved for subclasses.
        super(obj, view, 5);
        this.loadingBinding = baseProgressBinding;
        this.webView = webView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(SettingsWebViewViewModel viewModel);
}
