package locations

import com.selsanex.core.datamodels.LocationData

/**
 * Base of the A to Z tab: branches by name, preferred ones first.
 */
abstract class ListBaseFragment : BaseFragment() {

    override fun onDataLoaded(locations: List<LocationData>) {
        super.onDataLoaded(
            locations.sortedWith(LocationData.alphabeticalComparator).sortedWith(LocationData.preferredLocationComparator)
        )
    }
}
