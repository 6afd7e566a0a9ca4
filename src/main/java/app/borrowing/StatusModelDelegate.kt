/*
 * Forwards a status tap to the listener. A non-Status model throws ClassCastException, and a null
 * listener drops the tap.
 */
package app.borrowing

import app.ui.recycler.ClickCallback

class StatusModelDelegate(private val listener: BorrowingAdapter.Listener?)
    : ClickCallback<Any> {
    override fun onClick(model: Any) {
        val status = model as BorrowingItem.Status
        listener?.onItemSelected(status)
    }
}
