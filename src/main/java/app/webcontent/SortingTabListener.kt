/*
 * Turns sorting tab selections into the sorting order held by the fragment's view model. Unselect
 * and reselect events do nothing.
 */
package app.webcontent

import com.selsanex.ui.fragments.webcontent.WebContentFragment
import com.google.android.material.tabs.TabLayout

class SortingTabListener(
	private val fragment: WebContentFragment
) : TabLayout.OnTabSelectedListener {

	override fun onTabUnselected(tab: TabLayout.Tab?) {}

	override fun onTabSelected(tab: TabLayout.Tab?) {
		fragment.apply {
			// Tab 0 selects RECENT. Any other position, or a null tab, selects FEATURED.
			viewModel.sortingOrder.value = when (tab?.position) {
				0 -> WebContentFragment.SortingOrder.RECENT
				else -> WebContentFragment.SortingOrder.FEATURED
			}
		}
	}

	override fun onTabReselected(tab: TabLayout.Tab?) {}

}
