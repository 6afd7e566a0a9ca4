/*
 * Fragment result listener that calls onDismissed on the home fragment only when the bundle's
 * isDismissed flag is true.
 */
package app.home

import android.os.Bundle
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment

class HomeDismissResultListener(
    private val fragment: HomeFragment
) : Function2<String, Bundle, Unit> {

    override fun invoke(requestKey: String, bundle: Bundle) {
        if (bundle.getBoolean("isDismissed")) {
            fragment.onDismissed()
        }
    }
}
