/*
 * Shows the shared locations list with no permission handling. The view model's locations feed the
 * adapter, taps go to LocationDataNavigator, and a load with forceRefresh = false starts once the
 * observers are in place.
 */
package locations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.mainfragments.locations.LocationsViewModel
import app.databinding.LocationsBinding
import app.ui.helpers.addListDivider
import app.locations2.LocationsAdapter

class LocationsListFragment : ListBaseFragment() {

    val viewModel : LocationsViewModel by activityViewModels()

    internal lateinit var listAdapter: LocationsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Unlike LocationPermissionFragment, no view model is put on the binding and selected is
        // false.
        val binding = LocationsBinding.inflate(layoutInflater, container, false).apply {
            lifecycleOwner = this@LocationsListFragment.viewLifecycleOwner
            selected = false
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // isListMode is read once, so the adapter keeps the mode it had when the view was created.
        val listMode = viewModel.isListMode.value

        listAdapter = LocationsAdapter(LocationDataNavigator(this), listMode)

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.locationRecyclerView)!!.apply {
            addListDivider()
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
        }

        // onDataLoaded receives each locations emission, including the current value once the view
        // is started.
        viewModel.locations.observe(viewLifecycleOwner, ::onDataLoaded)
        viewModel.dataLoaded.observe(viewLifecycleOwner, ::onDataComplete)
        viewModel.refreshState.observe(viewLifecycleOwner, ::onUpdateLoadingState)

        // A manual refresh calls refresh() with its default arguments, whereas the first load
        // passes forceRefresh = false explicitly.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!.setOnRefreshListener {
            viewModel.refresh()
        }

        viewModel.refresh(forceRefresh = false)
    }
}
