package app.ui.recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * One row type of a multi-type list: the model class it shows, its layout (also its view type),
 * how it creates and binds its holder and how it compares two models. The click callback goes to
 * the holders it creates.
 */
abstract class DelegateAdapter<T : Any>(
    val modelClass: Class<*>,
    val clickCallback: ClickCallback<in T>?
) {

    abstract val layoutId: Int

    /** The model class, under the name the settings list keys its delegates by. */
    val itemClass: Class<*> get() = modelClass

    /** The model class, under the name the saved-search list keys its binders by. */
    val itemType: Class<*> get() = modelClass

    abstract fun areItemsTheSame(oldItem: T, newItem: T): Boolean

    abstract fun areContentsTheSame(oldItem: T, newItem: T): Boolean

    abstract fun createViewHolder(parent: RecyclerView): RecyclerView.ViewHolder

    abstract fun bindViewHolder(item: T, viewHolder: RecyclerView.ViewHolder)

    /** The view type the list gives this delegate's rows. */
    fun viewType(): Int = layoutId

    /** Called by the list adapter, whose parent is the RecyclerView itself. */
    fun create(parent: ViewGroup): RecyclerView.ViewHolder = createViewHolder(parent as RecyclerView)

    @Suppress("UNCHECKED_CAST")
    fun bind(item: Any, viewHolder: RecyclerView.ViewHolder) = bindViewHolder(item as T, viewHolder)

    @Suppress("UNCHECKED_CAST")
    fun sameItems(oldItem: Any, newItem: Any): Boolean = areItemsTheSame(oldItem as T, newItem as T)

    @Suppress("UNCHECKED_CAST")
    fun sameContents(oldItem: Any, newItem: Any): Boolean = areContentsTheSame(oldItem as T, newItem as T)
}
