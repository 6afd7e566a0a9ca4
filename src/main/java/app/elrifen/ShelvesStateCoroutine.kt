package app.elrifen

import com.selsanex.ui.fragments.mainfragments.shelves.ElriFenViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Runs after the shelves loaded: loads the account's dashboard (the for-later shelf) and publishes
 * the shelves with it.
 */
class ShelvesStateCoroutine(private val model: ElriFenViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.getAccountData()
}
