package app.base

import app.ratings.ui.DialogMessage
import com.selsanex.core.datamodels.LocationFilterDataModel

/**
 * Completed and Loaded carry the same data model; only the variant tells them apart.
 */
sealed class LocationFilterState {
    object LoadingState: LocationFilterState()
    data class Completed(val dataModel: LocationFilterDataModel): LocationFilterState()
    data class Loaded(val dataModel: LocationFilterDataModel): LocationFilterState()
    data class Error(val message: DialogMessage): LocationFilterState()
}
