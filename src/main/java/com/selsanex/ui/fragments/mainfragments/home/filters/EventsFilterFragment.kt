/*
 * Shows the event filters as a full-screen dialog list that the user expands and toggles.
 * onCreateView builds the adapter, blocks touches on the list until the view model's state is
 * Content, and seeds the view model from the home screen's dashboard data and preferred filters.
 * It observes state twice: once here to rebuild rows on loading or content, and once through
 * EventsFilterStateObserver. Clicks reach onFilterSelected, which records the item and then either
 * flips a section's expansion or starts a toggle. When item animations settle with content shown,
 * focus returns to that item's row and the record is cleared.
 */
package com.selsanex.ui.fragments.mainfragments.home.filters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.core.ScrollIdleNotifier
import com.selsanex.core.datamodels.EventsFilterCategory
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.mainfragments.home.HomeViewModel
import com.selsanex.ui.fragments.shared.SharedViewModel
import app.databinding.FragmentFilterBinding
import eventsfilter.BaseFragment
import app.eventsfilter.EventsFilterListViewModel as EventsFilterAdapter
import app.eventsfilter.EventsFilterListViewModel.FilterListItem
import app.eventsfilter.EventsFilterListViewModel.FilterSelectionListener
import app.eventsfilter.EventsFilterStateObserver
import dagger.hilt.android.AndroidEntryPoint
import app.eventsfilter.FilterViewState
import app.filters.CheckBoxFilter
import app.filters.DividerItem
import app.filters.ExpandableSectionHeader
import app.filters.SwitchFilter
import app.ui.helpers.addTouchInterceptor
import app.ui.helpers.requestFocusAt
import kotlinx.coroutines.launch
import loading.LoadingStatus
import app.strings.FilterKey
import app.util.StringUtils

@AndroidEntryPoint(BaseFragment::class)
class EventsFilterFragment : Hilt_EventsFilterFragment(), FilterSelectionListener {
    private val viewModel by viewModels<EventsFilterViewModel>()
    private val sharedViewModel by activityViewModels<SharedViewModel>()
    private val homeViewModel by activityViewModels<HomeViewModel>()

    private lateinit var eventsFilterAdapter: EventsFilterAdapter
    private lateinit var binding: FragmentFilterBinding

    /**
     * The last clicked row, set only in onFilterSelected; read once animations settle and then
     * reset to null.
     */
    private var pendingSelection: FilterListItem? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Null when the fragment has no context; in that case the adapter receives null.
        val disabledColor = context?.let { ContextCompat.getColor(it, R.color.colorGenericDarkGrey) }
        eventsFilterAdapter = EventsFilterAdapter(
            viewModel,
            viewModel.primaryBrandColor,
            viewModel.brandColorInt,
            disabledColor,
            this
        )
        binding = FragmentFilterBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        with (binding.recyclerView) {
            adapter = eventsFilterAdapter
            // Block touches until the filter state has finished loading
            addTouchInterceptor { viewModel.stateLiveData.value !is FilterViewState.Content }
            // Once the animations are done, scroll to the item that was last selected
            itemAnimator = ScrollIdleNotifier {
                // While loading, this block is skipped and pendingSelection is kept, so focus is
                // restored after the reload that follows a toggle finishes.
                if (viewModel.stateLiveData.value is FilterViewState.Content) {
                    pendingSelection?.let {
                        // Header rows are looked up by their category key and filter rows by their
                        // id, in the positions that updateList recorded.
                        val key = when (it) {
                            is FilterListItem.Header -> it.category.key
                            is FilterListItem.Filter -> it.id
                        }
                        // If the key has no recorded position, no focus is requested, but the
                        // selection is still cleared below.
                        eventsFilterAdapter.filtersByKey[key]?.let { index ->
                            requestFocusAt(index, binding.recyclerView)
                        }
                    }
                    pendingSelection = null
                }
            }
        }

        // LoadingState rebuilds the rows disabled and Content rebuilds them enabled; every other
        // state is left to the second observer.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            if (state is FilterViewState.LoadingState || state is FilterViewState.Content) {
                updateList(state is FilterViewState.LoadingState)
            }
        }

        // Passes the home view model's current dashboard value, which may be null, together with
        // the stored preferred filters.
        viewModel.updateModel(homeViewModel.dashboardDataModel.value, homeViewModel.sharedPreferenceStorage.preferredEventFilters)
        // Applying the filters and errors: the states the list above does not show.
        viewModel.stateLiveData.observe(viewLifecycleOwner, EventsFilterStateObserver(this, homeViewModel))
        StringUtils.setUpFragment(this)
        return binding.root
    }

    /**
     * Makes the dialog use the full-screen style.
     */
    override fun getTheme(): Int {
        return R.style.AppTheme_Dialog_FullScreen
    }

    /**
     * Called when a user clicks on a filter item in the list
     */
    override fun onFilterSelected(item: FilterListItem) {
        // Stored before any change so that focus can find the row again after the list is rebuilt.
        pendingSelection = item
        when (item) {
            is FilterListItem.Header -> {
                // Update the expanded state
                viewModel.apply {
                    // Membership in selectedFilterIds is what updateList treats as expanded, so
                    // this flips the section open or closed.
                    if (selectedFilterIds.contains(item.category))
                        selectedFilterIds.remove(item.category)
                    else
                        selectedFilterIds.add(item.category)
                    // Reassigning the same value re-emits it to mutableState's observers, so the
                    // rows are rebuilt with the new expansion without reloading data.
                    mutableState.value = mutableState.value
                }
            }
            is FilterListItem.Filter -> {
                viewModel.apply {
                    // The loading status is started before the coroutine launches; toggleFilter
                    // then runs in viewModelScope, which is not tied to this fragment's view.
                    updateLoadingStatus(LoadingStatus.START)
                    viewModelScope.launch {
                        toggleFilter(item.id, item.category)
                    }
                }
            }
        }
    }


    /**
     * Flattens the groups into rows: a header, then its filters if the section is expanded, then a
     * divider, while recording each header's and filter's index in filtersByKey. Example: an
     * expanded group with two filters followed by a collapsed group gives header 0, filters 1 and
     * 2, divider 3, header 4, divider 5.
     */
    private fun updateList(isDisabled: Boolean) {
        val list: MutableList<Any> = ArrayList()
        val lib = eventsFilterAdapter
        val filterList = viewModel.filterData
        val expandedSections = viewModel.selectedFilterIds
        // When filterData or its groups are null, an empty list is submitted.
        filterList?.groups?.forEach { groupItem ->
            val category = groupItem.category
            val header = ExpandableSectionHeader.create(lib.stringsDataSource, category.key, lib.stringsDataSource.getString(category.key), expandedSections.contains(category), groupItem.selectedFilters)
            lib.filtersByKey[header.id] = list.size
            list.add(header)
            if (header.isExpanded) {
                for (item in groupItem.filters) {
                    when (groupItem.category) {
                        // Event options are shown as switches; every other category uses
                        // checkboxes whose title carries the count, as in "Music (12)".
                        EventsFilterCategory.EVENT_OPTIONS -> {
                            val switchItem = SwitchFilter(sectionId = header.id, itemId = item.id, title = item.name,
                                subtitle = if (item.isPreferred) lib.stringsDataSource.getString(FilterKey.PREFERRED.key) else null,
                                isPreferred = item.isPreferred,
                                isOn = item.isSelected, isEnabled = !isDisabled, onTint = lib.sectionKey)
                            lib.filtersByKey[switchItem.itemId] = list.size
                            list.add(switchItem)
                        }
                        else -> {
                            val checkBoxFilter = CheckBoxFilter(sectionId = header.id, itemId = item.id, title = "${item.name} (${item.count})", subtitle = if (item.isPreferred) lib.stringsDataSource.getString(FilterKey.PREFERRED.key) else null,
                                isPreferred = item.isPreferred, isChecked = item.isSelected, isEnabled = !isDisabled, checkedTint = lib.minSelection, uncheckedTint = lib.maxSelection)
                            lib.filtersByKey[checkBoxFilter.itemId] = list.size
                            list.add(checkBoxFilter)
                        }
                    }
                }
            }
            // A divider follows every group, whether it is expanded or not.
            list.add(DividerItem)
        }
        // The whole rebuilt list replaces the adapter's items on each call.
        lib.submitItems(list)
    }

    /** The screen's view model, for the actions it hands out. */
    fun filterViewModel(): EventsFilterViewModel = viewModel

    companion object {
        const val INITIAL_INDEX = 0
    }
}
