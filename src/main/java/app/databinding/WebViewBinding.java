/*
 * Holds the views of the web view screen: a web view, a toolbar and the binding of an included
 * toolbar layout. It also has a web view view model with a getter and an abstract setter. inflate
 * builds the concrete subclass from fragment_web_view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selsanex.surreypl.R;
import com.selsanex.ui.fragments.shared.webview.WebViewViewModel;

public abstract class WebViewBinding extends ViewDataBinding {
    public static final int NONE;
    protected WebViewViewModel viewModel;
    /** Only its root is read; null where the layout includes no toolbar. */
    public final ViewDataBinding includedToolbar;
    public final WebView webView;
    public final Toolbar toolbar;

    static {
        NONE = 0;
    }

    public WebViewBinding(Object _bindingComponent, View _root, ViewDataBinding toolbar2, WebView webView,
            Toolbar toolbar) {
        // Five observable field slots are reserved for the subclass to watch the values it binds.
        super(_bindingComponent, _root, 5);
        // The constructor's toolbar2 argument becomes includedToolbar, while toolbar holds the
        // plain toolbar view.
        this.includedToolbar = toolbar2;
        this.webView = webView;
        this.toolbar = toolbar;
    }

    public WebViewViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(WebViewViewModel viewModel);

    public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_web_view, root, attachToRoot);
    }
}
