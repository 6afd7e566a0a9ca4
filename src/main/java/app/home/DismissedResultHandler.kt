/*
 * Fragment-result callback that tells the home fragment it was dismissed.
 */
package app.home

import android.os.Bundle
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment

class DismissedResultHandler(private val fragment: HomeFragment) :
    (String, Bundle) -> Unit {

    override fun invoke(p1: String, p2: Bundle) {
        // A missing isDismissed key reads as false, so nothing happens.
        val isDismissed = p2.getBoolean("isDismissed")
        if (isDismissed) fragment.onDismissed()
    }
}
