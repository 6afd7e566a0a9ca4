/*
 * Forwards a clicked carousel item to the holder's onItemClick, doing nothing when it is null.
 */
package galdanix

import com.selsanex.core.datamodels.BibsData

class CarouselItemClickHandler(private val viewHolder: CarouselViewHolder) : (BibsData) -> Unit {
    override fun invoke(data: BibsData) {
        val onItemClick = viewHolder.onItemClick
        onItemClick?.invoke(data)
    }

}
