/*
 * Publishes the rate list held in a shared reference to the view model's rate models.
 */
package app.ratings.ui

import com.selsanex.core.datamodels.RateModel
import com.selsanex.ui.viewhelpers.RatingViewModel
import kotlin.jvm.internal.Ref

class RateFetchCoroutine(
    private val viewModel: RatingViewModel,
    private val ratesFlow: Ref.ObjectRef<List<RateModel>>,
    ) {
    operator fun invoke() {
        // toList copies the list, so the published value is a snapshot.
        viewModel.rateModels.value = ratesFlow.element.toList()
    }
}
