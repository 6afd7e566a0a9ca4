package app.eventsfilter

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import app.barcode.NavigationHelper
import app.ui.helpers.showMessageDialog
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.mainfragments.home.HomeViewModel
import com.selsanex.ui.fragments.mainfragments.home.filters.EventsFilterFragment

/**
 * The events filter's ends: once applied (or closed) the home dashboard takes the filtered events,
 * home hears that the filter was dismissed and the screen closes; an error shows its dialog, whose
 * okay returns to the filters.
 */
class EventsFilterStateObserver(
    private val fragment: EventsFilterFragment,
    private val homeViewModel: HomeViewModel
) : Observer<FilterViewState> {

    override fun onChanged(value: FilterViewState) {
        when (value) {
            is FilterViewState.Completed -> {
                value.dashboardDataModel?.let {
                    homeViewModel.updateDashboard(it, homeViewModel.sharedPreferenceStorage.currentUserId != 0L)
                }
                fragment.parentFragmentManager.setFragmentResult(Presenter.EVENTS_FILTER.name, bundleOf("isDismissed" to true))
                NavigationHelper.navigateBack(fragment)
            }
            is FilterViewState.Error -> fragment.context?.let {
                showMessageDialog(it, value.message, LoadingStateAction(fragment).getFilterStateNotificationAction())
            }
            else -> {}
        }
    }
}
