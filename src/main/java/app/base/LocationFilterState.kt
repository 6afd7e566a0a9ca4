/*
 * Filter screen states: loading, loaded or completed with a filter data model, or an error that
 * carries a dialog message.
 */
package app.base

import app.ratings.ui.DialogMessage
import com.selsanex.core.datamodels.LocationFilterDataModel

sealed class LocationFilterState {
    object LoadingState: LocationFilterState()
    data class CompletedState(val locationFilterDataModel: LocationFilterDataModel): LocationFilterState()
    data class LoadedState(val locationFilterDataModel: LocationFilterDataModel): LocationFilterState()
    data class ErrorState(val message: DialogMessage): LocationFilterState()
}
