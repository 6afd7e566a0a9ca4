package app.eventsfilter

import app.ratings.ui.DialogMessage
import com.selsanex.core.datamodels.DashboardDataModel

sealed class FilterViewState {

    data class Completed(val dashboardDataModel: DashboardDataModel?) : FilterViewState()


    data class Error(val message: DialogMessage) : FilterViewState()

    object LoadingState : FilterViewState()



    /**
     * toggleFilterAndApply sets this before the dashboard update completes.
     */
    object ReadyState : FilterViewState()
}
