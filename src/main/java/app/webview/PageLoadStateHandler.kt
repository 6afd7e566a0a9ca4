/*
 * Takes a page-load flag and logs a web render analytics event for the web screen and web source,
 * with START for true and FINISH for false. It then writes the same flag into the view model's
 * canGoBack value. The connectivity checker is passed to the tracker along with the event details.
 */
package app.webview

import app.analytics.AnalyticsEvent2
import app.analytics.AnalyticsScreen
import app.analytics.AnalyticsTracker
import app.analytics.EventSource
import app.analytics.SearchEventType
import com.selsanex.ui.fragments.shared.webview.WebViewViewModel

class PageLoadStateHandler(private val viewModel: WebViewViewModel) : (Boolean) -> Unit {
    override fun invoke(booleanValue: Boolean) {
        AnalyticsTracker.track(
            viewModel.connectivityChecker,
            AnalyticsScreen.WEB,
            SearchEventType.WEB_RENDER,
            (if (booleanValue) AnalyticsEvent2.START else AnalyticsEvent2.FINISH),
            EventSource.WEB
        )
        // The same load-state flag is what canGoBack receives.
        viewModel.canGoBack.value = booleanValue
    }
}
