/*
 * Fragment-result listener that reloads the saved-search fragment when a result reports a removal,
 * whatever its key.
 */
package savedsearch.ui

import android.os.Bundle
import com.selsanex.ui.fragments.mainfragments.search.savedsearch.viewall.SavedSearchFragment

class ResultListener(private val fragment: SavedSearchFragment) :
    (String, Bundle) -> Unit {
    override fun invoke(
        key: String,
        bundle: Bundle
    ) {
        // A bundle without a "removed" entry reads as false, so nothing reloads.
        if (bundle.getBoolean("removed")) {
            fragment.reload()
        }
    }
}
