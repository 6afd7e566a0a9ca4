/*
 * Asks the home view model to refresh, with both flags false, only when called with true.
 */
package app.home

import com.selsanex.ui.fragments.mainfragments.home.HomeFragment

class ReloadOnFlagCallback(private val fragment: HomeFragment) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        if (p1) {
            fragment.apply {
                homeViewModel.refresh(false, false)
            }
        }
    }
}
