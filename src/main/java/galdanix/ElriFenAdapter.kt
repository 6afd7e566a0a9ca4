/*
 * Delegate adapter for ShelfItem2.Shelf rows. createViewHolder inflates the shelf layout and hands
 * the adapter's clickCallback to an ElriFenViewHolder. bindViewHolder binds the shelf, sets the
 * accessibility text and button role, and attaches a ShelfClickHandler that forwards clicks to
 * that callback.
 */
package galdanix

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.helpers.setButtonRole
import app.ui.helpers.setOnClickAction
import app.databinding.TextPairBinding2
import app.elrifen.ShelfClickCallback
import app.elrifen.ShelfItem2
import app.ui.recycler.DelegateAdapter
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.mainfragments.shelves.ElriFenViewModel

class ElriFenAdapter (
    private val stringsDataSource: ElriFenViewModel,
    callback: ShelfClickCallback
) : DelegateAdapter<ShelfItem2.Shelf>(ShelfItem2.Shelf::class.java, callback) {

    override fun createViewHolder(parent: RecyclerView): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<TextPairBinding2>(LayoutInflater.from(parent.context), R.layout.item_my_shelves_layout, parent, false)
        return ElriFenViewHolder(binding, stringsDataSource, clickCallback)
    }

    override fun bindViewHolder(item: ShelfItem2.Shelf, viewHolder: RecyclerView.ViewHolder) {
        val vh = viewHolder as ElriFenViewHolder
        with(vh.binding) {
            val shelf = item
            setViewModel(shelf)
            // Screen readers announce the label and then the value, so label "Loans" with value 3
            // reads "Loans, 3".
            root.contentDescription = "${shelf.label}, ${shelf.value}"
            root.setButtonRole(vh.stringsDataSource)
            // A new handler on each bind captures the current shelf, so a recycled view reports
            // the item it now shows.
            root.setOnClickAction(ShelfClickHandler(shelf, vh))
            executePendingBindings()
        }
    }

    override val layoutId: Int
        get() = R.layout.item_my_shelves_layout

    override fun areItemsTheSame(item1: ShelfItem2.Shelf, item2: ShelfItem2.Shelf): Boolean = item1 == item2

    /**
     * Only label is compared for contents.
     */
    override fun areContentsTheSame(item1: ShelfItem2.Shelf, item2: ShelfItem2.Shelf): Boolean = item1.label == item2.label
}
