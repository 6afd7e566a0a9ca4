/*
 * Handles a fragment result by calling onDismissed only if isDismissed is true. The request key is
 * not checked.
 */
package app.home

import android.os.Bundle
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment

class HomeDismissResultListenerSecond(
    private val fragment: HomeFragment
) : Function2<String, Bundle, Unit> {

    override fun invoke(requestKey: String, bundle: Bundle) {
        if(bundle.getBoolean("isDismissed")) {
            fragment.onDismissed()
        }
    }
}
