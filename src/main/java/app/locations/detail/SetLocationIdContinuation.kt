/*
 * Suspending step that asks the view model to load the location for locationId, null included; the
 * scope argument goes unused.
 */
package app.locations.detail

import com.selsanex.ui.fragments.mainfragments.locations.locationdetail.LocationDetailViewModel
import kotlinx.coroutines.CoroutineScope

class SetLocationIdContinuation(private val model: LocationDetailViewModel, private val locationId: String?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.getLocation(locationId)
    }
}
