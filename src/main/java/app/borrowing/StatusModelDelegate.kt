package app.borrowing

import app.ui.delegates.ClickCallback

class StatusModelDelegate(private val listener: BorrowingAdapter.Listener?)
    : ClickCallback {
    /**
     * Non-Status models throw ClassCastException; a null listener makes this a no-op.
     */
    override fun bind(model: Any) {
        val status = model as BorrowingItem.Status
        listener?.onItemSelected(status)
    }
}
