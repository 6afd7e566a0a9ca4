/*
 * Shows the locations list only when location services and permission allow it, and otherwise a
 * panel with an enable-location button. The result launchers are registered as fields. Each view
 * creation wires the observers, the adapter and the handlers, then calls requestLocationAccess.
 * Both visibility observers set the same two views, so the latest emission wins.
 */
package locations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.mainfragments.locations.LocationsViewModel
import app.databinding.LocationsBinding
import app.ui.helpers.addListDivider
import app.ui.helpers.hasLocationPermission
import app.ui.helpers.setOnClickAction
import app.ui.helpers.toVisibility
import app.locations2.LocationsAdapter

class LocationPermissionFragment : BaseFragment() {

    /**
     * Scoped to the host activity, so other fragments there that use activityViewModels get the
     * same instance.
     */
    val viewModel : LocationsViewModel by activityViewModels()

    private lateinit var listAdapter: LocationsAdapter

    /**
     * Registered as field initializers because registerForActivityResult must be called before the
     * fragment is created. Permission results go to onDataLoaded.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ::onDataLoaded)
    val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), ::onSettingsLaunched)
    val enableLocationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LocationRequestCallback(this))

    /**
     * The settings result is ignored; requestLocationAccess simply runs again.
     */
    private fun onSettingsLaunched(result:ActivityResult) {
        requestLocationAccess(
                requireContext(),
                requireActivity(),
                permissionLauncher,
                settingsLauncher
        )
    }

    /**
     * Observer for locationEnabled. True shows the list, hides the disabled panel and starts
     * location updates. False does the reverse and leaves updates untouched.
     */
    private fun updateLocationsVisibility(value: Boolean) {
        requireView().findViewById<RecyclerView>(R.id.locationRecyclerView)!!
                .visibility = value.toVisibility()

        requireView().findViewById<LinearLayout>(R.id.locationDisabledLayout)!!
                .visibility = (!value).toVisibility()

        if(value == true) {
            viewModel.locationUpdates.value.startUpdates()
        }
    }

    /**
     * The list shows only if the value is true and the permission is held at that moment. For
     * example, true with the permission revoked still shows the disabled panel. No updates start
     * here.
     */
    private fun updateLocationState(value: Boolean) {
        val shouldRequest = (value && requireContext().hasLocationPermission)
        requireView().findViewById<LinearLayout>(R.id.locationDisabledLayout)!!.apply {
            visibility = (!shouldRequest).toVisibility()
        }
        requireView().findViewById<RecyclerView>(R.id.locationRecyclerView)!!
            .apply{
                visibility = shouldRequest.toVisibility()
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Binds selected = true and the view model, where LocationsListFragment binds false and no
        // view model. The lifecycle owner lets the layout's LiveData expressions refresh.
        val binding =
            LocationsBinding.inflate(layoutInflater, container, false).apply {
                lifecycleOwner = this@LocationPermissionFragment.viewLifecycleOwner
                viewModel = this@LocationPermissionFragment.viewModel
                selected = true
            }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Tied to viewLifecycleOwner, so the observers detach with the view and are not doubled
        // when it is recreated.
        viewModel.locationEnabled.observe(viewLifecycleOwner, ::updateLocationsVisibility)
        viewModel.permissionGranted.observe(viewLifecycleOwner, ::updateLocationState)
        viewModel.dataLoaded.observe(viewLifecycleOwner, ::onDataComplete)
        viewModel.refreshState.observe(viewLifecycleOwner, ::onUpdateLoadingState)

        // List mode is read once, so a later change to isListMode does not reach this adapter.
        val listMode = viewModel.isListMode.value
        listAdapter = LocationsAdapter(
            onLocationClicked = LocationDataListener(this),
            listMode )

        requireView().findViewById<RecyclerView>(R.id.locationRecyclerView)!!
            .apply {
                addListDivider()
                adapter = listAdapter
            }

        requireView().findViewById<LinearLayout>(R.id.enableLocationButton)!!
            .setOnClickAction(EnableLocationClickHandler(this))

        // Pulling to refresh runs the same callback type as the enable-location result, not
        // viewModel.refresh.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!.setOnRefreshListener(LocationRequestCallback(this))

        // Runs on every view creation, so returning to this fragment checks access again.
        requestLocationAccess(
                requireContext(),
                requireActivity(),
                permissionLauncher,
                settingsLauncher
        )
    }
}
