package app.base

import androidx.lifecycle.Observer
import app.filters.CheckBoxFilter
import app.filters.DividerItem
import app.filters.SectionHeader
import app.strings.BranchStatusLabel
import app.ui.helpers.showMessageDialog
import com.selsanex.ui.fragments.mainfragments.locations.LocationsViewModel
import com.selsanex.ui.fragments.mainfragments.locations.filters.LocationsFilterViewModel

/**
 * Shows the filter sheet's states: the filter rows while choosing, the chosen branches handed to the
 * locations list on apply, an error dialog; the loading state (close) leaves the sheet.
 */
class LocationFilterStateObserver(
    private val fragment: LocationsFilterFragment,
    private val adapter: FilterListAdapter,
    private val filterViewModel: LocationsFilterViewModel,
    private val locationsViewModel: LocationsViewModel,
    private val uncheckedTint: Int?
) : Observer<LocationFilterState> {

    override fun onChanged(value: LocationFilterState) {
        when (value) {
            is LocationFilterState.LoadingState -> fragment.dismissAllowingStateLoss()
            is LocationFilterState.CompletedState -> {
                locationsViewModel.showLocations(value.locationFilterDataModel.filteredLocations)
                locationsViewModel.filterSelection.value = value.locationFilterDataModel.selectionInput
                fragment.dismissAllowingStateLoss()
            }
            is LocationFilterState.LoadedState -> showFilters(value.locationFilterDataModel.selectionInput)
            is LocationFilterState.ErrorState -> fragment.context?.let {
                showMessageDialog(it, value.message, FilterCloseHandler(fragment))
            }
        }
    }

    /** Open now, then (when the branches have any) a divider, the facilities header with the chosen count and a row a facility. */
    private fun showFilters(input: com.selsanex.core.datamodels.LocationFilterSelectionInput?) {
        val items = ArrayList<Any>()
        val checkedTint = filterViewModel.getPrimaryCount()
        if (input != null) {
            items.add(CheckBoxFilter(sectionId = LocationFilterType.OPEN_NOW.key, itemId = "ITEM_OPEN_NOW",
                title = filterViewModel.getString(BranchStatusLabel.FILTER_ITEM_OPEN_NOW.key),
                isChecked = input.hasOpenNowSelected, checkedTint = checkedTint, uncheckedTint = uncheckedTint))
            if (input.facilities.isNotEmpty()) {
                items.add(DividerItem)
                items.add(SectionHeader(LocationFilterType.FACILITIES.key,
                    filterViewModel.getString(BranchStatusLabel.FILTER_CATEGORY_FACILITIES.key), input.facilities.count { it.isSelected }))
                input.facilities.mapTo(items) { facility ->
                    CheckBoxFilter(sectionId = LocationFilterType.FACILITIES.key, itemId = facility.typeId, title = facility.name,
                        isChecked = facility.isSelected, checkedTint = checkedTint, uncheckedTint = uncheckedTint)
                }
            }
        }
        adapter.submitItems(items)
        // The open-now row is kept under "ITEM_OPEN_NOW", a facility row under its type id.
        items.forEachIndexed { index, item -> if (item is CheckBoxFilter) adapter.itemPositions[item.itemId] = index }
    }
}
