/*
 * Item decoration that gives every RecyclerView child the same fixed top, left, right and bottom
 * offsets, whatever its position or the adapter state.
 */
package app.ratings.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    val top: Int,
    val left: Int,
    val right: Int,
    val bottom: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State,
    ) {
        // The labelled this is needed because Rect's own top/left/right/bottom shadow the
        // properties inside apply; the values are offsets in pixels.
        outRect.apply {
            this.bottom = this@SpacingItemDecoration.bottom
            this.top = this@SpacingItemDecoration.top
            this.right = this@SpacingItemDecoration.right
            this.left = this@SpacingItemDecoration.left
        }
    }
}
