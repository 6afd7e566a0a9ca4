package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose rows are one layout: subclasses name the layout and make the holder, and
 * each holder binds its row's item.
 */
abstract class BindableAdapter<T>(items: List<T>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = items.toMutableList()

    /** Shows [newItems] in place of the rows shown now. */
    fun updateItems(newItems: List<T>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * A row holder that shows one item.
     */
    interface BindableHolder<T> {
        fun bind(data: T)
    }

    abstract fun getItemLayoutId(): Int

    abstract fun createViewHolder(view: View): RecyclerView.ViewHolder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        createViewHolder(LayoutInflater.from(parent.context).inflate(getItemLayoutId(), parent, false))

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BindableHolder<T>).bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
