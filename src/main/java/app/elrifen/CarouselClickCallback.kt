/*
 * Passes a clicked row, cast to ShelfItem2.Carousel, to onShelfItemClick; a null callback drops
 * it.
 */
package app.elrifen

import app.ui.recycler.ClickCallback

class CarouselClickCallback(
    val callback: ElriFenListAdapter.Callbacks?
) : ClickCallback<Any> {
    override fun onClick(item: Any) {
        callback?.onShelfItemClick(item as ShelfItem2.Carousel)
    }
}
