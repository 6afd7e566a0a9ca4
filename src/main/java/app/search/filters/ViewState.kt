package app.search.filters

import app.ratings.ui.DialogMessage
import com.selsanex.core.datamodels.SearchResults

/**
 * The search filter sheet's state. Loading: the filters are built and can be used; Loaded: a
 * toggled filter's results are being fetched (its rows are disabled); Applying: cleared filters
 * are being applied; Results: back to the given results; Error: a failure to tell in a dialog.
 */
sealed class ViewState {
    object Loading : ViewState()
    object Loaded : ViewState()
    object Applying : ViewState()
    data class Results(val results: SearchResults?) : ViewState()
    data class Error(val errorModel: DialogMessage) : ViewState()
}
