package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selsanex.ui.fragments.shared.webview.WebViewViewModel;

/**
 * Web view screen that holds both an included toolbar binding and a plain Toolbar view.
 */
public abstract class WebViewBinding extends ViewDataBinding {
    public static final int NONE;
    public WebViewViewModel viewModel2;
    public final ToolbarBinding includedToolbar;
    public final WebView webView;
    public final Toolbar toolbar;

    static {
        NONE = 0;
    }

    public WebViewBinding(Object _bindingComponent, View _root, ToolbarBinding toolbar2, WebView webView,
            Toolbar toolbar) {
        // Five observed fields, so subclasses receive local field ids 0 to 4.
        super(_bindingComponent, _root, 5);
        // The toolbar2 parameter is the included binding; toolbar is the Toolbar view.
        this.includedToolbar = toolbar2;
        this.webView = webView;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(WebViewViewModel viewModel);
}
