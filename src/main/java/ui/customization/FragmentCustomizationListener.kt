package ui.customization

import com.selsanex.core.datamodels.HomeCustomizationDataModel
import com.selsanex.ui.fragments.settings.customization.CustomizeHomeScreenFragment
import java.util.Collections

/**
 * Applies move and visibility changes from the customization list to the view model of the
 * [CustomizeHomeScreenFragment].
 */
public class FragmentCustomizationListener(private val fragment: CustomizeHomeScreenFragment) : CustomizationListAdapter.CustomizationListener {

    /**
     * Swaps the item with the entry at the next index. The item must be present and not last, or
     * Collections.swap throws IndexOutOfBoundsException. focusedPosition keeps the new index.
     */
    override fun moveDown(item: HomeCustomizationDataModel) {
        fragment.viewModel.apply {
            if (customizationItems.isNotEmpty()) {
                val recordPosition = customizationItems.indexOfFirst { it.header == item.header }
                val newPosition = recordPosition + 1
                Collections.swap(customizationItems, recordPosition, newPosition)
                focusedPosition = newPosition
                // The published list is a copy sorted by position. It shows the swap only as far
                // as updateItemPositionByIndex has rewritten positions.
                updateItemPositionByIndex()
                _pendingUpdates.value = customizationItems.sortedBy { it.position }
            }
        }
    }

    /**
     * Mirror of moveDown: the item must be present and not first.
     */
    override fun moveUp(item: HomeCustomizationDataModel) {
        fragment.viewModel.apply {
            if (customizationItems.isNotEmpty()) {
                val recordPosition = customizationItems.indexOfFirst { it.header == item.header }
                val newPosition = recordPosition - 1
                Collections.swap(customizationItems, recordPosition, newPosition)
                focusedPosition = newPosition
                updateItemPositionByIndex()
                _pendingUpdates.value = customizationItems.sortedBy { it.position }
            }
        }
    }

    /**
     * Copies only isVisible onto the stored item with the same header. first throws
     * NoSuchElementException when no header matches. Nothing is republished here.
     */
    override fun updateVisibility(item: HomeCustomizationDataModel) {
        fragment.viewModel.apply {
            if (customizationItems.isNotEmpty()) {
                customizationItems.first { it.header == item.header }.isVisible = item.isVisible
            }
        }
    }
}
