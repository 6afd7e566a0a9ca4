package observers

import androidx.lifecycle.Observer
import app.barcode.NavigationHelper
import app.locations.ToDetailAction
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.mainfragments.locations.LocationsFragment
import com.selsanex.ui.fragments.mainfragments.locations.LocationsViewModel

/**
 * A screen's navigation observers, chosen by index: 10 opens the detail of the locations screen's only
 * branch, once (the event is then cleared, so coming back shows the list).
 */
class FragmentObserver(private val index: Int, private val fragment: LocationsFragment) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        if (index == 10 && value is LocationsViewModel.ViewState.Detail) {
            fragment.viewModel.detailState.value = LocationsViewModel.ViewState.Empty
            NavigationHelper.navigate(fragment, ToDetailAction(value.locationData, Presenter.LOCATIONS_LIST, null))
        }
    }
}
