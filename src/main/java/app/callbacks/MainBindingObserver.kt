package app.callbacks

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.home.dashboard.DashboardSectionAdapter
import com.selsanex.core.datamodels.DashboardSection
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment

/**
 * The home screen's list and pull-to-refresh. Kind 9 shows each new list of sections; kind 11
 * refreshes the dashboard on a pull, keeping the shown sections.
 */
class MainBindingObserver(private val kind: Int, private val fragment: HomeFragment) :
    Observer<List<DashboardSection>>, SwipeRefreshLayout.OnRefreshListener {

    override fun onChanged(value: List<DashboardSection>) {
        val itemList = fragment.fragmentBinding?.itemList ?: return
        if (itemList.layoutManager == null) {
            itemList.layoutManager = LinearLayoutManager(fragment.context)
        }
        fragment.sectionAdapter = DashboardSectionAdapter(fragment, value)
        itemList.adapter = fragment.sectionAdapter
        itemList.visibility = View.VISIBLE
    }

    override fun onRefresh() {
        fragment.homeViewModel.refresh(silently = true, hasInternetConnection = false)
    }
}
