package state

import app.ratings.ui.DialogMessage
import com.selsanex.core.datamodels.WebCard

/** The web content filter screen's state: what its clear, apply and results controls show. */
sealed class WebContentFilterState {
    /** Choosing filters on [card]'s facets: clear and apply show. */
    data class Show(val card: WebCard?) : WebContentFilterState()

    /** Waiting for the cards of the chosen filters. */
    object Loading : WebContentFilterState()

    /** The cards are in: the list takes clicks and the results count shows. */
    object Success : WebContentFilterState()

    /** The cards could not be had: [message] is the dialog to show. */
    data class Error(val message: DialogMessage) : WebContentFilterState()
}
