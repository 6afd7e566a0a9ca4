package locations

import android.view.View
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import app.core.ViewState
import app.strings.BranchStatusLabel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.mainfragments.locations.LocationsFragment

/**
 * The locations screen's observers, chosen by index: 0 the list state (the tabs are set up and shown once
 * branches are listed, so each tab starts from the fetched list), and 1 the tab to open.
 */
class LocationsObserver(private val fragment: LocationsFragment, private val index: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val view = fragment.view ?: return
        when (index) {
            0 -> {
                val listed = value is ViewState.Success<*>
                view.findViewById<TabLayout>(R.id.tabLayout)!!.visibility = if (listed) View.VISIBLE else View.GONE
                val pager = view.findViewById<ViewPager2>(R.id.locationViewPager)!!
                if (listed && pager.adapter == null) {
                    pager.adapter = fragment.TabsAdapter()
                    TabLayoutMediator(view.findViewById<TabLayout>(R.id.tabLayout)!!, pager) { tab, position ->
                        val key = if (position == LocationsFragment.SortMode.DISTANCE.ordinal) BranchStatusLabel.DISTANCE else BranchStatusLabel.A_Z
                        tab.text = fragment.viewModel.getString(key.key)
                    }.attach()
                    fragment.viewModel.tabEvent.value?.let { pager.setCurrentItem(it, false) }
                }
            }
            1 -> view.findViewById<ViewPager2>(R.id.locationViewPager)!!.setCurrentItem(value as Int, false)
        }
    }
}
