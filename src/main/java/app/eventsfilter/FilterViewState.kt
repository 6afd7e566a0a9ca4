package app.eventsfilter

import app.ratings.ui.DialogMessage
import com.selsanex.core.datamodels.DashboardDataModel

sealed class FilterViewState {

    data class Completed(val dashboardDataModel: DashboardDataModel?) : FilterViewState()


    data class Error(val message: DialogMessage) : FilterViewState()

    /** The list is rebuilt with its rows disabled while a toggle is being applied. */
    object LoadingState : FilterViewState()

    /** The filters are shown and can be changed. */
    object Content : FilterViewState()



    /**
     * toggleFilterAndApply sets this before the dashboard update completes.
     */
    object ReadyState : FilterViewState()
}
