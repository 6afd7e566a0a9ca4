package app.elrifen

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LayoutTextBinding
import app.ui.recycler.DelegateAdapter
import com.selsanex.surreypl.R
import galdanix.BasicViewHolder

/**
 * The shelves section header row: the section-header kind of app.ui.recycler.MultiTypeListAdapter,
 * on its own while that shared adapter waits for the other kinds' holders.
 */
class ShelfSectionHeaderDelegate : DelegateAdapter<ShelfItem2.SectionHeader>(ShelfItem2.SectionHeader::class.java, null) {

    override val layoutId: Int get() = R.layout.item_shelves_section_header_layout

    override fun areItemsTheSame(oldItem: ShelfItem2.SectionHeader, newItem: ShelfItem2.SectionHeader) = oldItem == newItem

    override fun areContentsTheSame(oldItem: ShelfItem2.SectionHeader, newItem: ShelfItem2.SectionHeader) =
        oldItem.sectionName == newItem.sectionName

    override fun createViewHolder(parent: RecyclerView): RecyclerView.ViewHolder = BasicViewHolder(
        DataBindingUtil.inflate<LayoutTextBinding>(LayoutInflater.from(parent.context), layoutId, parent, false)
    )

    override fun bindViewHolder(item: ShelfItem2.SectionHeader, viewHolder: RecyclerView.ViewHolder) {
        val holder = viewHolder as BasicViewHolder
        holder.binding.setModel(item)
        holder.binding.executePendingBindings()
    }
}
