package app.borrowing

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageTextBinding
import app.ui.helpers.setOnClickAction
import app.ui.recycler.BorrowingStatusViewHolder
import app.ui.recycler.ClickCallback
import app.ui.recycler.DelegateAdapter
import com.selsanex.surreypl.R

/**
 * The borrowing status row: the borrowed kind of app.ui.recycler.MultiTypeListAdapter, on its own
 * while that shared adapter waits for the other kinds' holders.
 */
class BorrowingStatusDelegate(callback: ClickCallback<Any>?) :
    DelegateAdapter<BorrowingItem.Status>(BorrowingItem.Status::class.java, callback) {

    override val layoutId: Int get() = R.layout.item_borrowing_status

    override fun areItemsTheSame(oldItem: BorrowingItem.Status, newItem: BorrowingItem.Status) = oldItem == newItem

    override fun areContentsTheSame(oldItem: BorrowingItem.Status, newItem: BorrowingItem.Status) =
        oldItem.title == newItem.title

    @Suppress("UNCHECKED_CAST")
    override fun createViewHolder(parent: RecyclerView): RecyclerView.ViewHolder = BorrowingStatusViewHolder(
        DataBindingUtil.inflate<ImageTextBinding>(LayoutInflater.from(parent.context), layoutId, parent, false),
        clickCallback as ClickCallback<BorrowingItem.Status>?
    )

    override fun bindViewHolder(item: BorrowingItem.Status, viewHolder: RecyclerView.ViewHolder) {
        val holder = viewHolder as BorrowingStatusViewHolder
        holder.binding.setItem(item)
        // The click reports the item bound now; a holder without a callback takes it silently.
        holder.binding.root.setOnClickAction { holder.clickCallback?.onClick(item) }
        holder.binding.executePendingBindings()
    }
}
