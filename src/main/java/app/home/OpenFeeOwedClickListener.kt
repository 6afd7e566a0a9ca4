/*
 * Click handler that ignores the clicked view and sends the home fragment into the borrowing flow
 * for owed fees.
 */
package app.home

import android.view.View
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment
import com.selsanex.ui.viewhelpers.NavigationFlow

class OpenFeeOwedClickListener(private val fragment: HomeFragment) : (View) -> Unit {

    override fun invoke(p1: View) {
        HomeFragment.navigateToBorrowingFlow(fragment, NavigationFlow.BORROWING_FEE_OWED)
    }
}
