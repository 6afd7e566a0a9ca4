package app.delegates

import androidx.recyclerview.widget.DiffUtil
import app.ui.recycler.DelegateAdapter

/**
 * Compares two rows of a multi-type list through the delegate of their class. Rows of different
 * classes are never the same item.
 */
class DelegateDiffCallback(
    private val delegates: Map<Class<*>, DelegateAdapter<out Any>>
) : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        oldItem.javaClass == newItem.javaClass &&
            delegates.getValue(oldItem.javaClass).sameItems(oldItem, newItem)

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
        delegates.getValue(oldItem.javaClass).sameContents(oldItem, newItem)
}
