/*
 * Selection transform that flips the open-now flag in the filter selection input.
 */
package app.base

import com.selsanex.core.datamodels.LocationFilterSelectionInput

object OpenNowToggleFunction: (LocationFilterSelectionInput) -> LocationFilterSelectionInput {
    override fun invoke(input: LocationFilterSelectionInput): LocationFilterSelectionInput {
        return input.toggleOpenNow()
    }
}
