/*
 * Fetches shelves info from the API service and records the result on the view model. An error
 * becomes an action-button state in shelvesState. A success stores the info and launches
 * ShelvesStateCoroutine in viewModelScope. Any other outcome changes nothing.
 */
package app.elrifen

import androidx.lifecycle.viewModelScope
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.ShelvesInfo
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.mainfragments.shelves.ElriFenViewModel
import app.core.ViewState
import kotlinx.coroutines.launch
import app.strings.ApiError
import app.strings.ErrorStringKey

suspend fun loadShelves(model: ElriFenViewModel) {
    when (val res = model.apiService.getShelvesInfo()) {
        is Outcome.Error<*> -> {
            // The label is the error resolved against the model, and an error icon is always
            // shown. The casts assume the error value is an ApiError; any other type throws
            // ClassCastException.
            model.shelvesState.value = ViewState.ActionButton(
                label = (res.value as ApiError).resolve(model),
                iconRes = R.drawable.ic_error_alert,
                tooltip = when {
                    // Only errors other than a lost session get the refresh tooltip.
                    !(res.value as ApiError).isSessionError() -> model.getString(ErrorStringKey.REFRESH_BUTTON.key)
                    else -> null
                }
            )
        }

        is Outcome.Success<*> -> {

            // The info is stored on the model before the follow-up coroutine is launched with that
            // same model.
            model.shelvesInfo = res.value as ShelvesInfo
            model.viewModelScope.launch(block = ShelvesStateCoroutine(model))
        }

        else -> Unit
    }

}
