package app.webview;

import com.selsanex.ui.fragments.shared.webview.WebViewFragment;

/**
 * Injects the dependencies of an {@link InjectableFragment}.
 */
public interface FragmentInjector {
    /**
     * Implemented by the component that InjectableFragment gets from d().
     */
    void inject(WebViewFragment webViewFragment);
}
