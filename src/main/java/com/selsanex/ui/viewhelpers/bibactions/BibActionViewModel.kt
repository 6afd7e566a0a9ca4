/*
 * Holds the user's shelf entry for one availability format and turns it into the "for later" and
 * "completed" toggle states and labels that the sheet binds to. launchShelfAction picks DELETE,
 * UPDATE or ADD from those states and hands off to actionCoroutine in viewModelScope.
 * performShelfAction maps a BibManager call to an ActionResult. refreshShelfItem reloads the entry
 * into selectedShelfItem, and every derived LiveData follows from that. bibAvailabilityFormat must
 * be set before refreshShelfItem, or nothing is loaded. getString resolves through the delegated
 * stringProvider.
 */
package com.selsanex.ui.viewhelpers.bibactions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.strings.ApiError
import com.selsanex.core.datamodels.BibAvailabilityFormat
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.SearchBibData
import com.selsanex.core.datamodels.ShelfItem
import com.selsanex.core.datamodels.ShelfType
import kotlinx.coroutines.launch
import app.localization.LocalizedStringProvider
import app.localization.LocalizedStrings
import app.bib.BibManager
import app.network.SearchRepository
import ui.bibactions.ActionResult
import ui.bibactions.AvailabilityLocationLambda
import ui.bibactions.AvailabilityTitleLambda
import ui.bibactions.CheckoutBibLambda
import ui.bibactions.CheckoutItemLambda
import ui.bibactions.CloseLambda
import ui.bibactions.ShelfAction
import ui.bibactions.actionCoroutine
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import storage.UserPreferences

@HiltViewModel
class BibActionViewModel @Inject constructor(
    val stringProvider: LocalizedStringProvider,
    val sharedPreferenceStorage: UserPreferences,
    repository: BibManager
) : ViewModel(), LocalizedStrings by stringProvider {
    /**
     * The injected BibManager is kept typed as SearchRepository, so each call below casts it back.
     * The cast holds because the constructor's BibManager is the only value ever assigned here.
     */
    private val repository: SearchRepository = repository
    /**
     * While this is null, refreshShelfItem returns without loading anything.
     */
    var bibAvailabilityFormat: BibAvailabilityFormat? = null
    /**
     * Null means the user has no shelf entry for the format. In that case launchShelfAction
     * chooses ADD for either shelf type.
     */
    private val selectedShelfItem = MutableLiveData<ShelfItem?>()
    val shelfItemSource: LiveData<ShelfItem?> = selectedShelfItem
    var searchBibData: SearchBibData? = null
    val mutableStatus = MutableLiveData<Pair<Boolean, String>>()
    var loading = false
    val status: LiveData<Pair<Boolean, String>> = mutableStatus

    /**
     * This is true only when an item is selected and its shelf equals the FOR_LATER identifier. A
     * null item maps to false.
     */
    val forLaterState: LiveData<Boolean> =
        shelfItemSource.map { it?.let { it.shelf == ShelfType.FOR_LATER.identifier } ?: false }
    val completedState: LiveData<Boolean> =
        shelfItemSource.map { it?.let { it.shelf == ShelfType.COMPLETED.identifier } ?: false }

    /**
     * The label flips with the state, offering removal once the item is already on that shelf.
     */
    val forLaterLabel: LiveData<String> =
        forLaterState.map { if (it) getString("Remove from for later") else getString("+ For later") }
    val completedLabel: LiveData<String> =
        completedState.map { if (it) getString("Remove from completed") else getString("+ Completed") }
    /**
     * These fixed texts are resolved once, on first access, and do not follow the shelf state.
     */
    val forLaterAction by lazy { getString("+ For later") }
    val completedAction by lazy { getString("+ Completed") }
    val updateAction by lazy { getString("Update") }
    val deleteAction by lazy { getString("Remove") }
    val addAction by lazy { getString("Add") }
    // The sheet's button texts its binding reads: view details (first), check out (second) and
    // close (third).
    @JvmField val firstButtonText = lazy(AvailabilityLocationLambda(this))
    @JvmField val firstButtonDescription = lazy(AvailabilityTitleLambda(this))
    @JvmField val secondButtonText = lazy(CheckoutItemLambda(this))
    @JvmField val secondButtonDescription = lazy(CheckoutBibLambda(this))
    @JvmField val thirdButtonDescription = lazy(CloseLambda(this))

    fun launchShelfAction(type: ShelfType) {
        // The when has no else, so adding a ShelfType means picking its state here.
        val state = when (type) {
            ShelfType.FOR_LATER -> forLaterState
            ShelfType.COMPLETED -> completedState
        }
        // Example: an item on COMPLETED with type FOR_LATER gives false for forLaterState and a
        // non-null item, so the action is UPDATE. That same item with type COMPLETED gives DELETE.
        val action = when {
            state.value == true -> ShelfAction.DELETE
            selectedShelfItem.value != null -> ShelfAction.UPDATE
            else -> ShelfAction.ADD
        }
        // The action, the reload of the shelf item and the status the sheet shows run in actionCoroutine.
        viewModelScope.launch { actionCoroutine(this@BibActionViewModel, action, type) }
    }



    /**
     * Runs [action] on the shelf of [type]; returns null when the call succeeded.
     */
    suspend fun performShelfAction(
        action: ShelfAction,
        type: ShelfType,
        item: ShelfItem?,
        metadataId: String?
    ): ActionResult? {
        // Without a metadata id, nothing is called and the result counts as success.
        if (metadataId.isNullOrBlank()) return ActionResult.Success

        val itemId = item?.id?.toString()
        val shelf = item?.shelf
        val identifier = type.identifier
        val result = when (action) {
            ShelfAction.ADD -> (repository as BibManager).addToShelf(metadataId, identifier)
            // UPDATE passes the item's current shelf and the target identifier to editShelf. If
            // the item, its id or its shelf is missing, no call is made and the result is null.
            ShelfAction.UPDATE -> if (item != null && itemId != null && shelf != null) {
                (repository as BibManager).editShelf(shelf, itemId, identifier, item.privateItem)
            } else {
                null
            }
            // DELETE needs the item id; without it the result is null.
            ShelfAction.DELETE -> itemId?.let {
                (repository as BibManager).deleteFromShelf(identifier, it, metadataId)
            }
        }
        // Outcome.Success yields null and Outcome.Error wraps its value cast to ApiError. Anything
        // else, including the null from a skipped UPDATE or DELETE, becomes ActionResult.Success.
        return when (result) {
            is Outcome.Success -> null
            is Outcome.Error -> ActionResult.APIError(result.value as ApiError)
            else -> ActionResult.Success
        }
    }

    /**
     * Reloads the user's shelf item that matches the selected format.
     */
    suspend fun refreshShelfItem() {
        // With no format selected, this returns early and keeps the current item.
        val metadataId = bibAvailabilityFormat?.id ?: return
        val result = (repository as BibManager).getTransactions(metadataId)
        (result as? Outcome.Success)?.let { outcome ->
            val entities = outcome.value.entities
            val shelfId = outcome.value.shelves?.userId?.toString()
            // The shelves in entities are keyed by the user id as a string, and each maps item ids
            // (as strings) to items. A missing user id or entry gives an empty map.
            val itemMap = shelfId?.let { entities?.shelves?.get(it) } ?: emptyMap<String, ShelfItem>()
            // This walks the ordered ids, drops those absent from the map and takes the first item
            // whose metadataId matches. No match sets null, which turns both states false. A
            // failed load leaves the old value. Because value= is used, this must run on the main
            // thread.
            selectedShelfItem.value =
                outcome.value.shelves?.ids?.asSequence()?.mapNotNull { itemMap[it.toString()] }
                    ?.firstOrNull { it.metadataId == metadataId }
        }
    }


}
