/*
 * Click handler for a rating row that flags the model as selected and passes it to the holder's
 * listener.
 */
package app.ratings.ui

import android.view.View
import com.selsanex.core.datamodels.RateModel

class RateClickLambda(
    private val rateModel: RateModel,
    private val holder: RatingViewHolder,
) : (View) -> Unit {

    override fun invoke(view: View) {
        // The flag is set before notifying, so the listener gets an already-selected model; with a
        // null listener only the flag changes.
        rateModel.isSelected = true
        holder.listener?.onRateSelected(rateModel)
    }

}
