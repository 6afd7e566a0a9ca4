/*
 * Runs a search screen. The fragment inflates a binding and wires the search view, three lists
 * (results, suggestions, saved searches) and the paging and save buttons to small listener classes
 * that call back into it. It then observes the view model's LiveData through observer classes told
 * apart by an index. The view model keeps search state across view recreation, while the fragment
 * keeps only the binding, the adapters and a few flags. A request in the navigation arguments
 * starts its search once per view model; without one, saved searches may load instead. Barcode
 * results and picked titles both navigate to the bib flow.
 */
package com.selsanex.ui.fragments.mainfragments.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.core.datamodels.BibAvailabilityFormat
import com.selsanex.core.datamodels.SearchBibData
import com.selsanex.core.datamodels.SearchFilterPreferences
import com.selsanex.helpers.Arguments
import com.selsanex.helpers.KeyboardListener
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.shared.SharedViewModel
import com.selsanex.ui.viewhelpers.NavigationFlow
import app.search.adapters.SearchResultsAdapter
import app.search.adapters.SuggestionsAdapter
import ui.bibactions.BibActionBottomSheet
import dagger.hilt.android.AndroidEntryPoint
import dashboard.AppSwitcherHelper
import app.databinding.SearchBinding
import app.ratings.ui.SpacingItemDecoration
import app.core.Event
import extensions.applyTabTextAppearance
import app.ui.helpers.setOnClickAction
import app.ui.helpers.toVisibility
import kotlinx.coroutines.launch
import app.barcode.NavigationHelper
import app.analytics.AnalyticsEventStage
import app.analytics.AnalyticsScreen
import app.analytics.EventSource
import app.analytics.SearchEventType
import app.savedsearch.SavedSearchesAdapter
import app.search.ui.BackClickListener
import app.search.ui.SearchDismissLambda
import app.search.ui.BarcodeScanClickListener
import app.search.ui.BibAvailabilityHandler
import app.search.ui.CreateSavedSearchResultHandler
import app.search.ui.ShowSuccessSnackbarLambda
import app.search.ui.EditSavedSearchConfirmHandler
import app.search.ui.ToggleFragmentLambda
import app.search.ui.ForwardClickListener
import app.search.ui.OpenFiltersSheetLambda
import app.search.ui.PaginationAction
import app.search.ui.ResetToFirstPage
import app.search.ui.SaveSearchClickListener
import app.search.ui.SavedSearchItemListener
import app.search.ui.SearchEventListener
import app.search.ui.SearchFocusListener
import app.search.ui.SearchFragmentArgs
import app.search.ui.SearchKeyListener
import app.search.ui.SearchSource
import app.search.ui.SavedSearchesLoader
import app.search.ui.SearchObserver
import app.search.ui.SearchOptionsClickListener
import app.search.ui.SearchQueryListener
import app.core.ViewState
import app.search.ui.SearchStateObserver
import app.search.ui.SearchViewModelObserver
import app.search.ui.ShowProgressClickListener
import app.search.ui.ShowErrorSnackbarLambda
import app.strings.SearchStringKey
import app.strings.BibStringKey
import app.banner.NavigationIcon
import java.lang.ref.WeakReference

@AndroidEntryPoint(Fragment::class)
class SearchFragment : Hilt_SearchFragment(), SearchEventListener {
    /**
     * Scoped to this fragment, so fields such as initialSearchRequest outlive a view recreation
     * and let the code below avoid repeating the first search.
     */
    val searchViewModel: SearchViewModel by viewModels()
    /**
     * Scoped to the activity; here it is only used to log the page view.
     */
    val sharedViewModel: SharedViewModel by activityViewModels()

    /**
     * Read lazily from the fragment arguments; a null request means the screen opened with no
     * preset search.
     */
    val navArgs by navArgs<SearchFragmentArgs>()

    /**
     * Non-null only between onCreateView and onDestroyView, which is why every view access in this
     * class goes through safe calls.
     */
    @JvmField
    var binding: SearchBinding? = null
    /**
     * The three adapters are created in onViewCreated; calling clearSuggestions, hideSavedSearches
     * or handlePaginationAction earlier would throw because they are still unset.
     */
    lateinit var searchAdapter: SearchResultsAdapter
    lateinit var searchSuggestionsAdapter: SuggestionsAdapter
    lateinit var savedSearchAdapter: SavedSearchesAdapter
    /**
     * Set to true when a request arrives, when the search is cleared and when a title is picked;
     * this class never sets it back to false.
     */
    var isSearchActive = false
    /**
     * Taken from a request opened from saved searches, and reset to null each time
     * updateSaveButton shows the unsaved state.
     */
    var savedSearchId: Long? = null
    @JvmField
    var isQueryPending: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = SearchBinding.inflate(layoutInflater, container, false)
        // Tying data binding to the view lifecycle stops its LiveData updates once the view is
        // destroyed, even while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = searchViewModel
        // The app bar is announced by the app name that the view model supplies.
        binding.appBar.contentDescription = searchViewModel.getAppName()
        this.binding = binding
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Clears any progress state left over from before the screen was paused, for example after
        // coming back from a screen opened during loading.
        searchViewModel.loading.value = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view is not held by the surviving fragment.
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Starts unsaved with the button allowed; whether it actually shows still depends on
        // searchSavedSearch.
        updateSaveButton(false, true)
        updateSearchViewStyle()
        binding?.inputSearchLayout?.searchView?.apply {
            // Adds the no-fullscreen flag to the existing IME options rather than replacing them,
            // so the keyboard does not cover the screen in landscape.
            imeOptions = imeOptions or EditorInfo.IME_FLAG_NO_FULLSCREEN
            setOnQueryTextListener(SearchQueryListener(this@SearchFragment))
            setOnQueryTextFocusChangeListener(SearchFocusListener(this@SearchFragment))

            // The close button runs clearSearch, which also reloads saved searches and resets the
            // save button, rather than only emptying the text.
            findViewById<View>(androidx.appcompat.R.id.search_close_btn)?.setOnClickListener { clearSearch() }
            findViewById<EditText>(androidx.appcompat.R.id.search_src_text)?.setOnKeyListener(
                SearchKeyListener(
                    this,
                ),
            )
        }


        // Both adapters need the view to exist, so they are built here and not in onCreateView.
        this.searchAdapter = SearchResultsAdapter(this, searchViewModel)
        this.searchSuggestionsAdapter = SuggestionsAdapter(this)

        binding?.contentLayout?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = searchAdapter
            // Each dimension is truncated to whole pixels; a 7.9px value becomes 7. The decoration
            // gets the card elevation, the border width twice and then the gap between cards.
            val marginBetween = (resources.getDimension(R.dimen.search_card_view_bottom_margin)).toInt()
            val topCardElevation = (resources.getDimension(R.dimen.card_elevation)).toInt()
            val bottomCardElevation = (resources.getDimension(R.dimen.button_border_width)).toInt()
            addItemDecoration(SpacingItemDecoration(topCardElevation, bottomCardElevation, bottomCardElevation, marginBetween))
        }

        binding?.suggestions?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = searchSuggestionsAdapter
        }

        // Saved-search rows report taps through a listener holding this fragment.
        val savedSearchesListener = SavedSearchItemListener(this)
        savedSearchAdapter = SavedSearchesAdapter(savedSearchesListener)
        binding?.savedSearches?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = savedSearchAdapter
        }

        // Must run after the view exists, because it observes with viewLifecycleOwner.
        watchBarcodeScan()

        binding?.apply {
            // Header
            toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

            // Content
            with(contentLayout) {
                // Paging buttons go to listener classes that call back into this fragment;
                // handlePaginationAction is the shared method for turning a page.
                selectedFilter.backToFirstPageButton.setOnClickAction(ResetToFirstPage(this@SearchFragment))
                selectedFilter.backToPreviousPageButton.setOnClickAction(BackClickListener(this@SearchFragment))
                selectedFilter.moveToNextPageButton.setOnClickAction(ForwardClickListener(this@SearchFragment))
                filterButton.setOnClickAction { OpenFiltersSheetLambda(this@SearchFragment)() }
            }

            // Search input
            with(inputSearchLayout) {
                barcodeScannerButton.setOnClickAction(BarcodeScanClickListener(this@SearchFragment))
                inactiveSearchLayout.setOnClickAction(ShowProgressClickListener(this@SearchFragment))
                switchButton.setOnClickAction(SearchOptionsClickListener(this@SearchFragment))
            }
            contentLayout.saveSearchButton.setOnClickAction(SaveSearchClickListener(this@SearchFragment))
        }
        // The listener follows the view lifecycle and holds the activity and search view only
        // weakly, so it does not keep them alive after the view is gone.
        viewLifecycleOwner.lifecycle.addObserver(KeyboardListener(WeakReference(requireActivity()), WeakReference(binding?.inputSearchLayout?.searchView)))

        val searchRequest = navArgs.request
        if (searchRequest != null) {
            isSearchActive = true
            searchViewModel.navigatedFrom = navArgs.from
            // This branch runs on every view creation. It refills the text and marks the search
            // as saved; the search itself runs only once per view model.
            if (navArgs.from == NavigatedFrom.SAVED_SEARCHES) {
                binding?.apply {
                    inputSearchLayout.searchView.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
                        ?.setText(searchRequest.query)
                    updateSaveButton(true, true)
                    contentLayout.saveSearchButton.icon =
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_heart_filled)
                    savedSearchId = searchRequest.savedSearchId
                    if (searchViewModel.initialSearchRequest == null) {
                        searchViewModel.initialSearchRequest = searchRequest
                        submitSearch(
                            searchRequest.query,
                            searchRequest.searchType,
                            searchRequest.filterPreferences,
                            searchRequest.sort
                        )
                    }
                }
            } else {
                // Requests from anywhere other than saved searches show a back icon and start
                // their search directly on the view model, skipping submitSearch.
                val viewModel = searchViewModel
                val title = navArgs.title
                viewModel.dismissAction.value = NavigationIcon.BACK
                // Only start the initial search once per view model
                if (viewModel.initialSearchRequest == null) {
                    viewModel.initialSearchRequest = searchRequest
                    // The analytics START event below is logged before newSearch, so it comes
                    // before any result the search produces.
                    viewModel.isFreshSearch = false
                    viewModel.resultsState.value = ViewState.Loading
                    viewModel.analyticsTracker.logEvent(
                        AnalyticsScreen.FILTER_SEARCH,
                        SearchEventType.FILTERS_SEARCH_RENDER,
                        AnalyticsEventStage.START,
                        EventSource.NATIVE,
                    )
                    viewModel.newSearch(searchRequest.query, searchRequest.searchType, searchRequest.filterPreferences, searchRequest.sort)
                    // A title passed in the arguments is shown in the input instead of the raw
                    // query.
                    viewModel.queryInput.value = title ?: searchRequest.query
                }
                // The button is always unsaved here and is hidden only when the screen was reached
                // from home.
                updateSaveButton(false, navArgs.from != NavigatedFrom.HOME)
            }
        }
        // With no request, saved searches load unless the last source was BIB, which
        // onSearchTermClicked sets. Returning from a title therefore does not reload them.
        if (navArgs.request == null && searchViewModel.searchSource != SearchSource.BIB) {
            val viewModel = searchViewModel
            if (viewModel.searchSavedSearch) {
                viewModel.viewModelScope.launch { SavedSearchesLoader(viewModel)() }
            }
        }

        // One observer class serves several streams, and the index chooses which update it
        // applies. Every observer is bound to viewLifecycleOwner, so it is removed with the view
        // and added again on recreation.
        searchViewModel.selectedTabLive.observe(viewLifecycleOwner, SearchViewModelObserver(this, 0))
        searchViewModel.suggestionsLive.observe(viewLifecycleOwner, SearchStateObserver(this, 0))
        searchViewModel.searchResultsLive.observe(viewLifecycleOwner, SearchObserver(this, 0))
        searchViewModel.searchInputStateLive.observe(viewLifecycleOwner, SearchObserver(this, 1))
        searchViewModel.queryInput.observe(viewLifecycleOwner, SearchStateObserver(this, 1))
        searchViewModel.resultsState.observe(viewLifecycleOwner, SearchViewModelObserver(this, 1))
        searchViewModel.savedSearchesLive.observe(viewLifecycleOwner, SearchObserver(this, 2))
        searchViewModel.queryHint.observe(viewLifecycleOwner, SearchStateObserver(this, 2))

        // A saved or renamed search reports (id, null) or (null, message); a name in use asks to
        // replace the search saved under it.
        searchViewModel.savedSearchNameEventLive.observe(viewLifecycleOwner, Event.EventObserver(CreateSavedSearchResultHandler(this)))
        // Each one-shot stream is wrapped in Event.EventObserver and passed to a handler class
        // that calls back into this fragment.
        searchViewModel.saveSearchRequestEventLive.observe(viewLifecycleOwner, Event.EventObserver(EditSavedSearchConfirmHandler(this)))
        searchViewModel.saveSuccessEventLive.observe(viewLifecycleOwner, Event.EventObserver(ToggleFragmentLambda(this)))
        searchViewModel.deleteSuccessEventLive.observe(viewLifecycleOwner, Event.EventObserver(ShowSuccessSnackbarLambda(this)))
        searchViewModel.errorEventLive.observe(viewLifecycleOwner, Event.EventObserver(ShowErrorSnackbarLambda(this)))

        // Events search shows the option switch, divider and bordered bar; other searches use a
        // bottom-border background and hide those three views.
        if (searchViewModel.eventsSearch) {
            binding?.inputSearchLayout?.apply {
                searchView.background = null
                switchButton.visibility = View.VISIBLE
                divider.visibility = View.VISIBLE
                searchBarBorder.visibility = View.VISIBLE
            }
        } else {
            binding?.inputSearchLayout?.apply {
                val bottomBorder = requireContext().getDrawable(R.drawable.bottom_border)
                searchView.background = bottomBorder
                switchButton.visibility = View.GONE
                divider.visibility = View.GONE
                searchBarBorder.visibility = View.GONE
            }
        }

        // Logged on every view creation, so a view rebuilt after returning here counts again.
        sharedViewModel.trackPageView(AnalyticsScreenName.SEARCH)
    }

    /**
     * Safe to call repeatedly; clearSearch calls it again after emptying the query.
     */
    fun updateSearchViewStyle() {
        binding?.inputSearchLayout?.searchView?.apply {
            applyTabTextAppearance()

            // Update color of text in search bar
            findViewById<EditText>(androidx.appcompat.R.id.search_src_text)?.let {
                // If the view has no context, `return` leaves the whole method, so the close
                // button's description and the hint below are not set either.
                val color = ContextCompat.getColor(context ?: return, R.color.colorGenericWhite)
                it.setTextColor(color)
            }

            // The close button is announced with the current query hint, and the same hint goes
            // into the search field.
            findViewById<View>(androidx.appcompat.R.id.search_close_btn)?.contentDescription =
                searchViewModel.queryHint.value

            queryHint = searchViewModel.queryHint.value
        }
    }

    private fun watchBarcodeScan() {
        // Scanner results sent under this presenter's name are handled by a dismiss lambda bound
        // to this fragment.
        setFragmentResultListener(Presenter.BARCODE_SCANNER_SEARCH.name, SearchDismissLambda(this))
        // A scanned ISBN's bib comes back under "barcode", the key login reads, and opens like a picked title.
        val handle = findNavController().currentBackStackEntry?.savedStateHandle
        // The entry is removed before it is handled, so the stored value is not delivered again
        // when the view and its observer are recreated.
        handle?.getLiveData<String>("barcode")?.observe(viewLifecycleOwner) { handle.remove<String>("barcode"); onSearchTermClicked(it) }
    }

    /**
     * Clears the list in both the view model and the adapter, so neither an observer update nor a
     * redraw brings the old suggestions back.
     */
    fun clearSuggestions() {
        searchViewModel.suggestions.value = emptyList()
        searchSuggestionsAdapter.suggestions = emptyList()
        searchSuggestionsAdapter.notifyDataSetChanged()
    }

    /**
     * Sets the query to empty without submitting it, then reloads saved searches if they are
     * enabled and resets the save button, which also clears savedSearchId.
     */
    fun clearSearch() {
        hideSuggestions()
        val viewModel = searchViewModel
        if (viewModel.searchSavedSearch) {
            viewModel.viewModelScope.launch { SavedSearchesLoader(viewModel)() }
        }
        isSearchActive = true
        binding?.inputSearchLayout?.searchView?.setQuery("", false)
        updateSearchViewStyle()
        clearSuggestions()
        updateSaveButton(false, true)
    }

    fun hideSavedSearches() {
        // Builds the adapter from an empty list before hiding the panel, so stale rows do not
        // flash when it is shown again.
        savedSearchAdapter.buildItems(searchViewModel, emptyList())
        binding?.savedSearches?.root?.visibility = View.GONE
    }

    fun hideSuggestions() {
        searchSuggestionsAdapter.suggestions = emptyList()
        searchSuggestionsAdapter.notifyDataSetChanged()
        binding?.suggestions?.root?.visibility = View.GONE
    }

    /**
     * Empties the view model's suggestions before starting the search, so the suggestion list does
     * not stay over the results.
     */
    fun submitSearch(
        query: String,
        searchType: String?,
        filterPreferences: SearchFilterPreferences?,
        sort: String?
    ) {
        // Set before the search starts, so it is already true when results arrive.
        isQueryPending = true
        searchViewModel.suggestions.value = emptyList()
        searchViewModel.newSearch(query, searchType, filterPreferences, sort)
    }

    /**
     * Only isSaved changes the icon and label; showButton and searchSavedSearch together decide
     * visibility, so the button stays hidden when saved searches are off.
     */
    fun updateSaveButton(
        isSaved: Boolean,
        showButton: Boolean,
    ) {
        binding?.contentLayout?.saveSearchButton?.let { button ->
            if (isSaved) {
                button.apply {
                    icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_heart_filled)
                    val defaultString = searchViewModel.getString(SearchStringKey.DELETE_SAVED_SEARCH.key)
                    contentDescription = defaultString
                }
            } else {
                // Clear any previous saved search ids
                savedSearchId = null
                button.apply {
                    icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_heart)
                    contentDescription = searchViewModel.getString(SearchStringKey.SAVE_THIS_SEARCH.key)
                }
            }
            // The button says what it does (save, or delete once saved) beside its ring or disk.
            button.text = button.contentDescription
            // For example, showButton true with searchSavedSearch false still hides the button.
            button.visibility = (showButton && searchViewModel.searchSavedSearch).toVisibility()
        }
    }

    /**
     * Marks the source as BIB so the next onViewCreated skips loading saved searches, then opens
     * the bib flow with the id passed as "bibId".
     */
    override fun onSearchTermClicked(searchBibId: String) {
        isQueryPending = false
        isSearchActive = true
        searchViewModel.navigatedFrom = NavigatedFrom.OTHER
        searchViewModel.searchSource = SearchSource.BIB
        NavigationHelper.navigate(
            this, AppSwitcherHelper.create(
                titleKey = BibStringKey.BIB_ABOUT_THIS_TITLE.key,
                flow = NavigationFlow.BIBS,
                presenter = Presenter.SEARCH,
                args = Arguments(hashMapOf("bibId" to searchBibId)),
            )
        )
    }

    /**
     * Each tap builds a new sheet, shown through the parent fragment manager with no tag.
     */
    override fun onBibAvailabilityClicked(
        searchBibData: SearchBibData,
        bibAvailabilityFormat: BibAvailabilityFormat,
    ) {
        // The sheet gets its data as parcelables under fixed keys; its "view details" opens the
        // availability page.
        val bottomSheet = BibActionBottomSheet().apply {
            arguments = Bundle().apply {
                putParcelable("bibData", searchBibData)
                putParcelable("availabilityData", bibAvailabilityFormat)
            }
            onMetadataSelected = BibAvailabilityHandler(this@SearchFragment)
            // The sheet is given no dismiss callback, so closing it does not call back here.
            onDismissListener = null
        }
        bottomSheet.show(parentFragmentManager, null)
    }

    /**
     * The delayed search is posted on the suggestions view; if the binding is already gone,
     * nothing is posted and no search runs.
     */
    override fun onTermSelected(suggestion: String) {
        // Give the suggestion list a moment before searching
        binding?.suggestions?.root?.postDelayed({ submitSearch(suggestion, null, null, null) }, 800L)
    }

    /**
     * Empties the adapter first so the old page disappears at once. The scroll reset is posted to
     * run after the next layout, and only then is the new page requested.
     */
    fun handlePaginationAction(paginationAction: PaginationAction) {
        searchAdapter.bibDataList = emptyList()
        searchAdapter.notifyDataSetChanged()
        binding?.contentLayout?.resultsContainer?.let { container ->
            container.post { container.scrollTo(0, 0) }
        }
        searchViewModel.searchWithOptions(
            action = paginationAction
        )
    }


    /**
     * An inner class so it can reach the fragment for navigation to the saved-searches
     * destination.
     */
    inner class SearchNavigationClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            NavigationHelper.navigate(this@SearchFragment, ActionOnlyNavDirections(R.id.to_saved_searches))
        }
    }

    companion object {
        /** The index the first-page observers start from; Java readers use it as a constant. */
        const val DEFAULT_INDEX = 0
    }
}
