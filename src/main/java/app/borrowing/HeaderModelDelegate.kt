package app.borrowing

import app.ui.delegates.ClickCallback

class HeaderModelDelegate(private val listener: BorrowingAdapter.Listener?)
    : ClickCallback {
    /**
     * Non-Header models throw ClassCastException; a null listener makes this a no-op.
     */
    override fun bind(model: Any) {
        val header = model as BorrowingItem.Header
        listener?.onItemSelected(header)
    }
}
