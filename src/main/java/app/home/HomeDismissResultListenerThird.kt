/*
 * Fragment result listener that triggers the home fragment's onDismissed when the bundle reports
 * isDismissed as true.
 */
package app.home

import android.os.Bundle
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment

class HomeDismissResultListenerThird(
    private val fragment: HomeFragment
) : Function2<String, Bundle, Unit> {

    override fun invoke(requestKey: String, bundle: Bundle) {
        if(bundle.getBoolean("isDismissed")) {
            fragment.onDismissed()
        }
    }
}
