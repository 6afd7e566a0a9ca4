/*
 * Selection transform that toggles the one facility whose type id was fixed at construction.
 */
package app.base

import com.selsanex.core.datamodels.LocationFilterSelectionInput

class FacilityToggleFunction(private val typeId: String): (LocationFilterSelectionInput) -> LocationFilterSelectionInput {
    override fun invoke(input: LocationFilterSelectionInput): LocationFilterSelectionInput {
       return input.toggleFacility(typeId)
    }
}
