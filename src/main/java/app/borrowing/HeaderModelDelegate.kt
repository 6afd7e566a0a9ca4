/*
 * Forwards a header tap to the listener. A non-Header model throws ClassCastException, and a null
 * listener drops the tap.
 */
package app.borrowing

import app.ui.recycler.ClickCallback

class HeaderModelDelegate(private val listener: BorrowingAdapter.Listener?)
    : ClickCallback<Any> {
    override fun onClick(model: Any) {
        val header = model as BorrowingItem.Header
        listener?.onItemSelected(header)
    }
}
