/*
 * Click listener that passes its captured shelf to the holder's onClick callback, if one is set.
 */
package galdanix

import android.view.View
import app.elrifen.ShelfItem2

class ShelfClickHandler(private val section: ShelfItem2.Shelf, private val owner: ElriFenViewHolder) : (View) -> Unit {
    override fun invoke(v: View) {
        owner.onClick?.onClick(section)
    }
}
