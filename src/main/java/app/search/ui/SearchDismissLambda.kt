/*
 * Fragment result listener that tracks the search page view again when the result bundle reports a
 * dismissal; the result key is ignored.
 */
package app.search.ui

import android.os.Bundle
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment

class SearchDismissLambda(private val fragment: SearchFragment) : (String, Bundle) -> Unit{
    override fun invoke(
        key: String,
        bundle: Bundle
    ) {
        // getBoolean returns false for a missing entry, so a bundle without the flag tracks
        // nothing.
        if (bundle.getBoolean("isDismissed")) {
            fragment.sharedViewModel.trackPageView(AnalyticsScreenName.SEARCH)
        }
    }
}
