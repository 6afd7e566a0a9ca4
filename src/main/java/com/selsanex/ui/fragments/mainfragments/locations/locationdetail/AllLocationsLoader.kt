package com.selsanex.ui.fragments.mainfragments.locations.locationdetail

import com.selsanex.core.datamodels.LocationData
import com.selsanex.core.datamodels.LocationDataModel
import location.prepareLocations
import utils.applyDistance
import utils.applyLocale
import utils.applyPreferredLocations
import java.util.ArrayList
import java.util.Locale

/**
 * Turns a LocationDataModel into display-ready LocationData using the view model's settings.
 */
class AllLocationsLoader(
    private val model: LocationDataModel,
    private val viewModel: LocationDetailViewModel
){

    /**
     * Steps run in order: preferred flags, locale, preparation, then distance.
     */
    operator fun invoke(): ArrayList<LocationData>{

        val list = model.mapToData()
        val locale = viewModel.getLocale() ?: Locale.getDefault()

        applyPreferredLocations(
            list,
            viewModel.sharedPreferenceStorage.getPreferredLocationIds() ?: emptyList(),
            viewModel
        )
        applyLocale(list, locale, viewModel)
        prepareLocations(list, viewModel.context, viewModel)

        // Distances are added only when a user location has already been received.
        viewModel.userLocationData.value?.let { location ->
            applyDistance(list, location, locale, viewModel)
        }
        return list
    }
}
