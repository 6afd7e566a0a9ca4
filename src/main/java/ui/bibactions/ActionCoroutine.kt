/*
 * Runs one shelf action through the view model, reloads the shelf item, then publishes a success
 * flag and localized message to mutableStatus for observers to show.
 */
package ui.bibactions

import app.strings.ShelfStringKey
import com.selsanex.core.datamodels.ShelfType
import com.selsanex.ui.viewhelpers.bibactions.BibActionViewModel

suspend fun actionCoroutine(model: BibActionViewModel, action: ShelfAction, shelfType: ShelfType) {
    val current = model.shelfItemSource.value
    val metaId = model.bibAvailabilityFormat?.metadataId
    val error = model.performShelfAction(action, shelfType, current, metaId)
    // The reload runs after failures too, so the observed shelf item is refreshed either way.
    model.refreshShelfItem()
    model.mutableStatus.value = if (error != null) {
        Pair(false, model.getString(ShelfStringKey.UPDATE_SHELF_FAILED.key))
    } else {
        val msg = when (action) {
            ShelfAction.ADD, ShelfAction.UPDATE -> model.getString(ShelfStringKey.ADD_SHELF_SUCCESSFUL.key)
            // FOR_LATER gets the for-later removal text; any other shelf type gets the completed
            // text.
            ShelfAction.DELETE -> model.getString(if (shelfType == ShelfType.FOR_LATER) ShelfStringKey.REMOVE_FOR_LATER_SHELF.key else ShelfStringKey.REMOVE_COMPLETED_SHELF.key)
        }
        Pair(true, msg)
    }
}
