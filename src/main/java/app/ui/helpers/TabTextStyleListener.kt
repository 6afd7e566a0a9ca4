/*
 * Switches a tab's text appearance to semibold when the tab is selected and back to regular when
 * it is unselected; reselecting a tab changes nothing.
 */
package app.ui.helpers

import com.selsanex.surreypl.R
import com.google.android.material.tabs.TabLayout

/**
 * Ensures the TextAppearance of the tab text actually refresh.
 */
class TabTextStyleListener: TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.applyTabTextAppearance(R.style.TextAppearance_App_Body2_Semibold)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // A null tab here throws NullPointerException, whereas onTabSelected skips a null tab.
        tab!!.applyTabTextAppearance(R.style.TextAppearance_App_Body2_Regular)
    }
}
