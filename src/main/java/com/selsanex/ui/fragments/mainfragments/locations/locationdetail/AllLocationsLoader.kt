/*
 * Turns a fetched location model into the branch list the detail screen shows, applying the view
 * model's preferred locations, locale and formatted times in that order, then distances.
 */
package com.selsanex.ui.fragments.mainfragments.locations.locationdetail

import com.selsanex.core.datamodels.LocationData
import com.selsanex.core.datamodels.LocationDataModel
import app.ui.helpers.updateFormattedTimes
import app.util.applyDistance
import app.util.applyLocale
import app.util.applyPreferredLocations
import java.util.ArrayList
import java.util.Locale

class AllLocationsLoader(
    private val model: LocationDataModel,
    private val viewModel: LocationDetailViewModel
){

    operator fun invoke(): ArrayList<LocationData>{

        val list = model.mapToData()
        val locale = viewModel.locale ?: Locale.getDefault()

        list.applyPreferredLocations(
            viewModel.sharedPreferenceStorage.getPreferredLocationIdsList() ?: emptyList(),
            viewModel
        )
        list.applyLocale(locale, viewModel)
        list.updateFormattedTimes(viewModel.context, viewModel)

        // Distances are added only when a user location has been posted; with no fix yet, the list
        // comes back without them.
        viewModel.userLocationData.value?.let { location ->
            list.applyDistance(location, locale, viewModel)
        }
        return list
    }
}
