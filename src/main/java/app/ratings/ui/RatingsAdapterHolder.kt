package app.ratings.ui

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selsanex.core.datamodels.ShelfRowItem

/**
 * The rating sheet the home screen keeps while it is open: the shelf row it rates and the
 * listener told the chosen rating.
 */
abstract class RatingsAdapterHolder : BottomSheetDialogFragment() {
    var shelfRowItem: ShelfRowItem? = null
    var listener: RateListener? = null
}
