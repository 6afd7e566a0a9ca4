/*
 * A full-screen dialog fragment that shows search filters as a flat list of rows and hands the
 * chosen filters back to the parent search screen. The filter view model's live state drives it:
 * each emission rebuilds the rows from the filter data model and the set of expanded groups, and a
 * Results state starts the filtered search on the parent's view model and closes the dialog. Row
 * clicks arrive through onItemSelected, which either toggles a group's expansion or launches the
 * filter coroutine. The last clicked row is remembered so focus can return to it once the list
 * settles.
 */
package app.search.filters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent2 as EventStatus
import app.barcode.NavigationHelper
import app.filters.FilterLinkItem
import app.callbacks.OnFilterClicked
import app.core.ScrollIdleNotifier
import app.databinding.FragmentFilterBinding
import app.filters.CheckBoxFilter
import app.filters.DividerItem
import app.filters.ExpandableSectionHeader
import app.filters.SubsectionHeader
import app.formats.FormatKeyBuilder
import app.search.adapters.MultiTypeSearchAdapter
import app.search.filters.SearchFilterListViewModel.FilterAction
import app.search.filters.SearchFilterListViewModel.FilterAction.FilterItemRow
import app.search.filters.SearchFilterListViewModel.FilterAction.HeaderRow
import app.search.filters.SearchFilterListViewModel.OnFilterActionListener
import app.strings.ErrorStringKey
import app.ui.helpers.getIconRes
import app.ui.helpers.addTouchInterceptor
import app.ui.helpers.requestFocusAt
import app.localization.formatInteger
import com.selsanex.core.datamodels.SearchFilterCategory
import com.selsanex.core.datamodels.SearchFilterGroup
import com.selsanex.core.datamodels.SearchFilterPreferences
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel
import com.selsanex.ui.fragments.mainfragments.search.filters.SearchFilterViewModel
import com.selsanex.ui.fragments.shared.SharedViewModel
import kotlinx.coroutines.launch
import app.util.StringUtils
import app.syreno.BaseFullScreenDialogFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFullScreenDialogFragment::class)
class SearchFiltersSheet : Hilt_SearchFiltersSheet(), OnFilterActionListener {
    /**
     * Scoped to the parent fragment, so it is the same instance the parent search screen uses; its
     * current results seed this sheet, and filtered searches run on it.
     */
    val searchViewModel: SearchViewModel by viewModels({ requireParentFragment() })
    /**
     * Scoped to this fragment; holds the filter data model, expanded groups, sort override and UI
     * state used throughout.
     */
    val filterViewModel: SearchFilterViewModel by viewModels()
    private val sharedViewModel: SharedViewModel by activityViewModels()
    private lateinit var binding: FragmentFilterBinding
    /**
     * Set as the RecyclerView's adapter in onCreateView, so it must exist before submitFilterItems
     * runs.
     */
    private lateinit var listAdapter: SearchFilterListViewModel
    /**
     * The row last clicked, kept so the scroll-idle callback can refocus it.
     */
    private var pendingAction: FilterAction? = null

    /**
     * Flattens the visible groups into rows: each group yields a header, then its filter rows only
     * if its category is in selectedGroups, then a divider; a null data model gives an empty list.
     * For example, two visible groups, the first a GENRE group expanded with three filters, give
     * header, three filter rows, divider, header, divider.
     */
    private fun submitFilterItems(showAll: Boolean) {
        val groups = filterViewModel.filterDataModel
            ?.visibleGroups
            ?.flatMap { group ->
                val isExpanded = filterViewModel.selectedGroups.contains(group.category)
                listOf(
                    ExpandableSectionHeader.create(
                        stringsDataSource = listAdapter.stringsSource,
                        id = group.category.key,
                        title = group.name,
                        isExpanded = isExpanded,
                        totalCount = group.totalApplied
                    )
                ) + (if (!isExpanded) emptyList() else when (group) {
                    is SearchFilterGroup.FlattenedGroup -> when (group.category) {
                        // Unselected genre, topic and content filters become link rows showing
                        // name and formatted count, such as "Drama (1,204)"; selected ones become
                        // removable chip rows, and the mix is ordered by FilterItemComparator.
                        SearchFilterCategory.GENRE,
                        SearchFilterCategory.TOPIC,
                        SearchFilterCategory.CONTENT -> {
                            group.filters
                                .map { filter ->
                                    if (!filter.isSelected) {
                                        FilterLinkItem(
                                            category = group.category.key,
                                            id = filter.id,
                                            label = "${filter.name} (${formatInteger(filter.count, listAdapter.localeProvider)})",
                                        )
                                    } else {
                                        OnFilterClicked(
                                            category = group.category.key,
                                            id = filter.id,
                                            label = filter.name,
                                            chipLabel = NavigationHelper.formatString(
                                                listAdapter.stringsSource,
                                                ErrorStringKey.REMOVE_FILTER.key,
                                                mapOf("title" to filter.name),
                                            )
                                        )
                                    }
                                }
                                .sortedWith(FilterItemComparator())
                        }
                        else -> listAdapter.buildFilterItems(group, showAll)
                    }
                    is SearchFilterGroup.NestedGroup -> group.subgroups.flatMap { sub ->
                        listOf(
                            SubsectionHeader(
                                id = sub.id,
                                icon = when (sub.category) {
                                    // Format subsections take an icon derived from their id; other
                                    // categories, or a format with no icon, fall back to the
                                    // generic icon.
                                    SearchFilterCategory.FORMAT -> FormatKeyBuilder(sub.id).build().getIconRes()
                                    else -> null
                                } ?: R.drawable.ic_other,
                                title = sub.name,
                            )
                        ) + listAdapter.buildFilterItems(sub, showAll)
                    }
                    else -> emptyList()
                }) + DividerItem
            }
            .orEmpty()
        // Records each header and checkbox row's list position by id so focus can later be
        // restored; other row types are not recorded, and a reused id is overwritten with its
        // latest position.
        groups.forEachIndexed { index, item ->
            val id = when (item) {
                is ExpandableSectionHeader -> item.id
                is CheckBoxFilter -> item.itemId
                else -> null
            }
            if (id != null) {
                listAdapter.entries[id] = index
            }
        }
        listAdapter.submitList(groups)
    }
    override fun getThemeResId(): Int {
        return R.style.AppTheme_Dialog_FullScreen
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Built before the binding so it can be assigned as the adapter; the grey colour is null
        // when the fragment has no context.
        listAdapter = SearchFilterListViewModel(
            filterViewModel,
            filterViewModel.repository,
            filterViewModel.primaryBrandColor,
            filterViewModel.brandColorInt,
            context?.let { ContextCompat.getColor(it, R.color.colorGenericDarkGrey) },
            this
        )

        binding = FragmentFilterBinding.inflate(inflater, container, false)
            .apply {
                lifecycleOwner = viewLifecycleOwner
                viewModel = filterViewModel
                recyclerView.adapter = listAdapter

                recyclerView.apply {
                    // The check is evaluated against the live state and is false while it is
                    // Loading.
                    addTouchInterceptor { filterViewModel.filterDataModelLive.value !is ViewState.Loading }

                    // Once the list has settled, bring the item the user last acted on back into focus
                    itemAnimator = ScrollIdleNotifier(onIdle = {
                        if (filterViewModel.filterDataModelLive.value is ViewState.Loading) {
                            // Focus is restored only when the list settles while the state is
                            // Loading; a header click is keyed by its category key, a filter click
                            // by its id, and ids with no recorded position are skipped.
                            pendingAction?.let { action ->
                                val id = when (action) {
                                    is FilterAction.HeaderRow -> action.category.key
                                    is FilterAction.FilterItemRow -> action.id
                                }
                                listAdapter.entries[id]?.let { position ->
                                    requestFocusAt(position, binding.recyclerView)
                                }
                            }
                            // Cleared whenever the idle check sees Loading, whether or not a
                            // position was found, so a stored click is acted on at most once.
                            pendingAction = null
                        }

                    })
                }
            }
        // Every state change rebuilds the rows; showAll is true only in the Loaded state.
        filterViewModel.filterDataModelLive.observe(viewLifecycleOwner) { state ->
            submitFilterItems(state is ViewState.Loaded)
        }
        // Applying runs the filtered search on the search screen, which counts and pages it as any
        // other; cancelling (no results) just closes.
        filterViewModel.filterDataModelLive.observe(viewLifecycleOwner) { state ->
            if (state is ViewState.Results) {
                // Null results skip the search but still dismiss the sheet.
                state.results?.let {
                    // Current filter selections travel with the query, search type and sort taken
                    // from the results.
                    val filters = filterViewModel.filterDataModel?.let { model -> SearchFilterPreferences.from(model) }
                    searchViewModel.searchWithOptions(it.query, type = it.searchType, searchFilterPreferences = filters, selectedFacetId = it.sort)
                }
                dismiss()
            }
        }
        // Seeds the filter view model with the parent's current results before the view is
        // returned.
        filterViewModel.updateResults(searchViewModel.searchResultsLive.value)
        StringUtils.setUpFragment(this)

        return binding.root
    }

    override fun onItemSelected(action: FilterAction) {
        // Stored before handling so the idle callback can refocus this row after the list updates.
        pendingAction = action
        when (action) {
            is HeaderRow -> {
                // Expanding or collapsing only edits the set that submitFilterItems reads when
                // deciding which groups show their filters.
                val expandedCategories = filterViewModel.selectedGroups
                if (expandedCategories.contains(action.category)) {
                    expandedCategories.remove(action.category)
                } else {
                    expandedCategories.add(action.category)
                }
                // Re-emit the current state so the list is rebuilt
                filterViewModel.mutableUiState.value = filterViewModel.mutableUiState.value
            }
            is FilterItemRow -> {
                // START is tracked here and the coroutine tracks FINISH once the fetch gives an
                // outcome.
                filterViewModel.trackFilterEvent(EventStatus.START)
                // Launched in the view model's scope, so the fetch is not tied to this fragment's
                // view lifecycle.
                filterViewModel.viewModelScope.launch {
                    onFilterClickedCoroutine(filterViewModel, action.id, action.category)
                }
            }
        }
    }

}
