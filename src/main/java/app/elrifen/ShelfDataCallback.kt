/*
 * Forwards a selected BibsData to onBibsSelected, or drops it when no callback is set.
 */
package app.elrifen

import com.selsanex.core.datamodels.BibsData

internal class ShelfDataCallback(
    val callback: ElriFenListAdapter.Callbacks?
) : (BibsData) -> Unit {
    override fun invoke(data: BibsData) {
        callback?.onBibsSelected(data)
    }
}
