/*
 * Handles a picked rating in two steps. First it swaps the matching model into the sheet's view
 * model list. Then it posts the rating in the view model's coroutine scope. The post starts only
 * when the current shelf row item has a metadata id. The nested callback passes the selection on
 * to the fragment's own listener and ignores the message string it gets.
 */
package app.ratings.ui

import androidx.lifecycle.viewModelScope
import com.selsanex.core.datamodels.RateModel
import com.selsanex.core.datamodels.ShelfRowItem
import kotlinx.coroutines.launch

class RateSelectionHandler(val fragment: RateSheetFragment) : RateListener{

    override fun onRateSelected(rateModel: RateModel) {
        // Works on a copy, or an empty list when none is set, so a new list instance is assigned
        // back to the LiveData.
        val list = fragment.ratingViewModel.rateModels.value?.toMutableList() ?: mutableListOf()
        val index = list.indexOfFirst { it.id == rateModel.id }
        // Only an existing id is replaced; an unknown id leaves the list as it is and assigns
        // nothing.
        if (index != -1) {
            list[index] = rateModel
            fragment.ratingViewModel.rateModels.value = list
        }

        val ratingViewModel = fragment.ratingViewModel
        val callback = RateCallbackLambda(fragment, rateModel)
        val item: ShelfRowItem? = ratingViewModel.shelfRowItem.value
        val metadataId = item?.shelfItem?.metadataId
        // With no metadata id no request is launched, so the callback built above is never
        // invoked.
        if (metadataId != null) {
            ratingViewModel.viewModelScope.launch {
                PostRateCoroutine(ratingViewModel, metadataId, rateModel, callback)()
            }
        }
    }


    class RateCallbackLambda(private val fragment: RateSheetFragment, private val rateModel: RateModel) : (String) -> Unit{
        override fun invoke(msg: String) {
            fragment.listener?.onRateSelected(rateModel)
        }
    }

}
