package locations

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.helpers.isLocationEnabled
import com.selsanex.core.datamodels.LocationData
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.mainfragments.locations.LocationsViewModel

/**
 * Base of the two branch-list tabs: the permission result, the list handed to the tab's adapter and the
 * pull-to-refresh indicator.
 */
abstract class BaseFragment : Fragment() {

    private val locationsViewModel: LocationsViewModel by activityViewModels()

    /** Permission results: any grant counts; the list needs device location on as well. */
    fun onDataLoaded(grants: Map<String, Boolean>) {
        val granted = grants.values.any { it }
        locationsViewModel.permissionGranted.value = granted
        locationsViewModel.locationEnabled.value = granted && requireContext().isLocationEnabled
    }

    /**
     * Hands the branches to the tab's list in the order given, as copies: the decorators write
     * distances into the view model's branches, which the list's own must not share for its diff
     * to see them. A new first branch is scrolled to.
     */
    open fun onDataLoaded(locations: List<LocationData>) {
        val list = requireView().findViewById<RecyclerView>(R.id.locationRecyclerView)!!
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as? ListAdapter<LocationData, *> ?: return
        val first = adapter.currentList.firstOrNull()?.id
        adapter.submitList(locations.map { it.copy().apply { formattedTime = it.formattedTime } }) {
            if (first != null && first != locations.firstOrNull()?.id) list.scrollToPosition(0)
        }
    }

    /** Each published list reaches the tab in the view model's order (by distance once a fix came in). */
    fun onDataComplete(loaded: Boolean?) {
        if (loaded == true) locationsViewModel.locations.value?.let { onDataLoaded(it) }
    }

    fun onUpdateLoadingState(refreshing: Boolean?) {
        view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.isRefreshing = refreshing == true
    }
}
