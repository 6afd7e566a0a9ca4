/*
 * Fragment-result callback that recounts system messages in the home view model once a message is
 * reported read.
 */
package app.home

import android.os.Bundle
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment

class ReadStateResultListener(private val fragment: HomeFragment) :
    (String, Bundle) -> Unit {

    override fun invoke(p1: String, p2: Bundle) {
        // A missing isRead key reads as false and skips the recount.
        val isRead = p2.getBoolean("isRead")
        if (isRead)
            fragment.apply {
                homeViewModel.updateSystemMessageCount()
            }
    }
}
