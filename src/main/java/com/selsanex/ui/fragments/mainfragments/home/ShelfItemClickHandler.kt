/*
 * Opens a rating sheet for the tapped shelf row item. The sheet gets the item and a
 * RatingShelfRemover for the holder's fragment. It is stored in the fragment's adapterHolder, then
 * shown with the parent fragment manager and no tag.
 */
package com.selsanex.ui.fragments.mainfragments.home

import android.view.View
import com.selsanex.core.datamodels.ShelfRowItem
import app.ratings.ui.RateSheetFragment as RatingDialogFragment

class ShelfItemClickHandler(
    private val holder: HomeFragment.ShelfRowViewHolder,
    private val item: ShelfRowItem
) : (View) -> Unit {
    override fun invoke(view: View) {
        val ratingDialogFragment =
            RatingDialogFragment().apply {
                shelfRowItem = item
                listener = RatingShelfRemover(holder.fragment)
            }
        holder.fragment.adapterHolder = ratingDialogFragment
        ratingDialogFragment.show(holder.fragment.parentFragmentManager, null)
    }
}
