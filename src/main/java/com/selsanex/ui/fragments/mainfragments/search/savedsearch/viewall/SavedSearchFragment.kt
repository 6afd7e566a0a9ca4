/*
 * Shows the user's saved searches as a paged list and opens a chosen one in the search screen.
 * onCreateView inflates and stores the binding. onViewCreated then uses that binding to attach the
 * adapter, the LiveData observers, a fragment result listener and the three page buttons, so the
 * binding must be set before onViewCreated runs. List data comes from the fragment-scoped
 * SavedSearchViewModel, while the activity-scoped SharedViewModel only receives page-view
 * tracking. Opening a search goes through navigateToSearch, and reload asks for the first page
 * again.
 */
package com.selsanex.ui.fragments.mainfragments.search.savedsearch.viewall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.fragment.app.setFragmentResultListener
import app.ui.clicks.NavigationClickListener
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.core.datamodels.SavedSearch
import com.selsanex.core.datamodels.requestmodel.SearchRequest
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.mainfragments.search.NavigatedFrom
import com.selsanex.ui.fragments.shared.SharedViewModel
import app.databinding.SavedSearchBinding2 as FragmentSavedSearchViewAllBinding
import messages.MessageObserver
import app.barcode.NavigationHelper
import app.callbacks.ObserverDispatcher
import app.ui.helpers.MessageTone
import app.ui.helpers.showSnackbar
import savedsearch.ui.BackClickHandler
import savedsearch.ui.FirstPageClickHandler
import savedsearch.ui.ForwardClickHandler
import savedsearch.ui.ResultListener
import savedsearch.SavedSearchBaseFragment
import savedsearch.ui.SavedSearchItemActionHandler
import savedsearch.ui.SavedSearchListAdapter
import savedsearch.ui.ToSearchDirections
import app.ui.helpers.setOnClickAction

class SavedSearchFragment : SavedSearchBaseFragment() {

    /**
     * Set in onCreateView; because it is lateinit, reading it before then throws.
     */
    lateinit var binding: FragmentSavedSearchViewAllBinding
    lateinit var adapter: SavedSearchListAdapter

    /**
     * viewModel lives as long as this fragment, while sharedViewModel is scoped to the host
     * activity and is therefore shared with the activity's other fragments.
     */
    val viewModel: SavedSearchViewModel by viewModels()
    private val sharedViewModel: SharedViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = FragmentSavedSearchViewAllBinding.inflate(layoutInflater, container, false)
        // Uses the view's lifecycle, so binding expressions on viewModel's LiveData update only
        // while this view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        val toolbar = binding.toolbar
        NavigationHelper.setupToolbar(toolbar)
        toolbar.setNavigationOnClickListener(NavigationClickListener(10, toolbar))
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the search screen logs another page view.
        sharedViewModel.trackPageView(AnalyticsScreenName.SAVED_SEARCHES)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = SavedSearchListAdapter(viewModel, SavedSearchItemActionHandler(this))
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        // These observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and are not added twice when the view is recreated.
        viewModel.savedSearch.observe(viewLifecycleOwner, ObserverDispatcher(12, this))
        // A true loading value shows savedMessage as a success snackbar, and false shows nothing.
        // A null message gives empty snackbar text.
        viewModel.loading.observe(viewLifecycleOwner) { if (it) showSnackbar(binding.root, viewModel.savedMessage.value.orEmpty(), MessageTone.SUCCESS, null, null, null) }
        viewModel.message.observe(viewLifecycleOwner, MessageObserver(14, this))
        // Receives results set under the key onRemoveSavedSearch, so the sender must use exactly
        // this key.
        setFragmentResultListener("onRemoveSavedSearch", ResultListener(this))
        val searchLayout = binding.searchLayout
        setOnClickAction(searchLayout.backToFirstPageButton, FirstPageClickHandler(this))
        setOnClickAction(searchLayout.backToPreviousPageButton, BackClickHandler(this))
        setOnClickAction(searchLayout.moveToNextPageButton, ForwardClickHandler(this))
    }

    companion object {
        /**
         * Zero-based, so reload adds 1, because the view model numbers its pages from 1, as its
         * init call savedSearches(1) shows.
         */
        @JvmField
        val DEFAULT_PAGE_INDEX = 0

        // Opens the search screen with the query of the given saved search.
        @JvmStatic
        fun navigateToSearch(search: SavedSearch, fragment: SavedSearchFragment) {
            // The query is rebuilt from the saved search, and the search's name travels with it,
            // along with the origin SAVED_SEARCHES.
            val request = SearchRequest.from(search)
            val name = search.name
            NavigationHelper.navigate(
                fragment,
                ToSearchDirections(request, name, Presenter.SEARCH, NavigatedFrom.SAVED_SEARCHES)
            )
        }

        /** Runs a saved search from a row or the actions sheet: the search screen with its query. */
        @JvmStatic
        fun runSavedSearch(search: SavedSearch, fragment: SavedSearchFragment) = navigateToSearch(search, fragment)
    }

    /** Loads the first page again, after a saved search was removed. */
    fun reload() {
        // With DEFAULT_PAGE_INDEX at 0, this requests page 0 + 1 = 1, and savedSearches cancels
        // any request still in flight.
        viewModel.savedSearches(DEFAULT_PAGE_INDEX + 1)
    }
}
