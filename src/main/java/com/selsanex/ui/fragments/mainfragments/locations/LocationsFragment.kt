/*
 * Hosts the locations screen. It inflates a data-bound layout tied to the activity-scoped
 * LocationsViewModel, wires the toolbar and its filter button, and subscribes observers to the
 * view model's state, navigation, message and tab streams. A nested ViewPager2 adapter serves one
 * page per SortMode, giving a distance list and an alphabetical list. The binding and the view
 * cache are dropped in onDestroyView, and every resume records a page view.
 */
package com.selsanex.ui.fragments.mainfragments.locations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.callbacks.ObserverDispatcher
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.ui.fragments.shared.SharedViewModel
import app.databinding.LocationsBinding3
import app.barcode.NavigationHelper
import locations.BaseLocationsFragment
import app.locations.LocationsFragmentArgs
import app.locations.OpenLocationsList
import com.selsanex.surreypl.R
import locations.LocationsObserver
import observers.FragmentObserver
import locations.LocationPermissionFragment as DistanceLocationsFragment
import locations.LocationsListFragment as AlphabeticalLocationsFragment

class LocationsFragment : BaseLocationsFragment() {

    private val args: LocationsFragmentArgs by navArgs()
    var binding: LocationsBinding3? = null
    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    /**
     * Checks the cache first and then the current view, storing only hits; returns null when there
     * is no view or no match.
     */
    @Suppress("unused") fun findViewCached(@IdRes res: Int): View? = viewCache[res] ?: view?.findViewById<View?>(res)?.also { viewCache[res] = it }
    /**
     * Scoped to the activity, so the same instance is shared with other fragments and survives
     * recreation of this view.
     */
    val viewModel: LocationsViewModel by activityViewModels()
    private val sharedViewModel: SharedViewModel by activityViewModels()

    companion object { const val INITIAL_TAB = 0 }
    enum class SortMode { ALPHABETICALLY, DISTANCE }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each observer is bound to viewLifecycleOwner, so it is removed with the view and a
        // recreated view does not stack duplicates.
        viewModel.locationsState.observe(viewLifecycleOwner, LocationsObserver(this, 0))
        viewModel.navigationEvent.observe(viewLifecycleOwner, FragmentObserver(10, this))
        viewModel.messageEvent.observe(viewLifecycleOwner, ObserverDispatcher(7, this))
        viewModel.tabEvent.observe(viewLifecycleOwner, LocationsObserver(this, 1))
    }

    /**
     * It is an inner class so it can reach childFragmentManager and the view lifecycle, which
     * requires that the view already exists when it is constructed.
     */
    inner class TabsAdapter
        : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {

        // There are two pages, one per SortMode, and a page's position equals its ordinal: 0 is
        // ALPHABETICALLY and 1 is DISTANCE.
        override fun getItemCount(): Int = SortMode.values().size

        // Only position 1 gives the distance fragment; every other position falls to the
        // alphabetical list.
        override fun createFragment(position: Int) = if (position == SortMode.DISTANCE.ordinal) {
                DistanceLocationsFragment()
            } else {
                AlphabeticalLocationsFragment()
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = LocationsBinding3.inflate(layoutInflater, container, false).also { binding ->
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(viewLifecycleOwner)
        NavigationHelper.setupToolbar(binding.toolbarBinding.toolbar)
        // requireViewById throws if the toolbar layout lacks filterButton.
        binding.toolbarBinding.root.requireViewById<View>(R.id.filterButton).setOnClickListener { OpenLocationsList(this)() }
        this.binding = binding
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed view hierarchy, so they are cleared before a new
        // view is created.
        viewCache.clear()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from another screen or the background, so each
        // return counts as a new page view.
        sharedViewModel.trackPageView(AnalyticsScreenName.LOCATIONS)
    }
}
