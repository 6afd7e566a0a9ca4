/*
 * Calls the home fragment's onDismissed when the result bundle has isDismissed set. A missing key
 * reads as false.
 */
package app.home

import android.os.Bundle
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment

class HomeDismissResultListenerFourth(
    private val fragment: HomeFragment
) : Function2<String, Bundle, Unit> {

    override fun invoke(requestKey: String, bundle: Bundle) {
        if(bundle.getBoolean("isDismissed")) {
            fragment.onDismissed()
        }
    }
}
