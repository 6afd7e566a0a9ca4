/*
 * On click, hands its stored header to the holder's callback, and does nothing if that callback is
 * null.
 */
package app.ui.recycler

import android.view.View
import app.borrowing.BorrowingItem

class HeaderClickListener(
  val section: BorrowingItem.Header,
  val holder: HeaderViewHolder
) : (View) -> Unit {

    override fun invoke(v: View) {
    holder.clickCallback?.onClick(section)
  }
}
