/*
 * Listener that drops the rating shelf from the home sections once a rating is chosen. It also
 * asks the view model to reload rating shelves. It edits the fragment's sectionsLiveData in place
 * and then dismisses the adapter holder's dialog.
 */
package com.selsanex.ui.fragments.mainfragments.home

import com.selsanex.core.datamodels.DashboardSectionType
import com.selsanex.core.datamodels.RateModel
import app.ratings.ui.RateListener

class RatingShelfRemover(
    private val fragment: HomeFragment
) : RateListener {

    override fun onRateSelected(rateModel: RateModel) {
        val section = fragment.homeViewModel
            .sectionsLiveData.value
            ?.indexOfFirst {
                it.type == DashboardSectionType.RATING_SHELF
            }

        // indexOfFirst gives -1 when no section is a rating shelf, and then the list is left as
        // is.
        section?.takeIf { it != -1 }?.let { index ->
            val sections = fragment.homeViewModel
                .sectionsLiveData.value
                ?.toMutableList()
            sections?.removeAt(index)
            // Setting value publishes the shortened list at once, and the reload below reads it
            // back from the LiveData.
            fragment.homeViewModel
                .sectionsLiveData.value = sections?.toList()

            // Without the links, which loadSections adds again.
            fragment.homeViewModel.loadRatingShelves(
                ArrayList(fragment.homeViewModel.sectionsLiveData.value!!.filterNot { it.type == DashboardSectionType.CUSTOM_LINKS }),
                true
            )
        }

        // Runs whether or not a shelf was found, so the rating UI always closes.
        fragment.adapterHolder.dismiss()
    }
}
