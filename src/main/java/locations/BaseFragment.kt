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

    /** Hands the branches to the tab's list in the order given. */
    open fun onDataLoaded(locations: List<LocationData>) {
        @Suppress("UNCHECKED_CAST")
        (requireView().findViewById<RecyclerView>(R.id.locationRecyclerView)!!.adapter as? ListAdapter<LocationData, *>)
            ?.submitList(ArrayList(locations))
    }

    /** Each published list reaches the tab in the view model's order (by distance once a fix came in). */
    fun onDataComplete(loaded: Boolean?) {
        if (loaded == true) locationsViewModel.locations.value?.let { onDataLoaded(it) }
    }

    fun onUpdateLoadingState(refreshing: Boolean?) {
        view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.isRefreshing = refreshing == true
    }
}
