/*
 * Posts a shelf-item rating through the session store after converting the star rating. When the
 * call finishes, it reports the submitted text back through onResult.
 */
package app.ratings.ui

import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.RateModel
import com.selsanex.ui.viewhelpers.RatingViewModel

class PostRateCoroutine(
    private val viewModel: RatingViewModel,
    private val rateText: String,
    private val rateModel: RateModel,
    private val onResult: (String) -> Unit,
    ) {
    suspend operator fun invoke() {
        val rate = viewModel.sessionStore.rateShelfItem(rateText, rateModel.convertStarsRateToRate())
        // Success and error both hand back the original text; any other outcome calls nothing.
        when (rate) {
            is Outcome.Success -> onResult(rateText)
            is Outcome.Error -> onResult(rateText)
            else -> {}
        }
    }
}
