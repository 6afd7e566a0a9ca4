package app.elrifen

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageOnlyBinding
import app.databinding.LayoutTextBinding
import app.ui.adapter.SectionDividerHolder
import app.ui.adapter.SectionDividerItem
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

/**
 * The divider row between shelves: the section-divider kind of app.ui.adapter.MultiTypeAdapter, on
 * its own while that shared adapter waits for the other kinds' holders.
 */
class SectionDividerDelegate : DelegateAdapter<SectionDividerItem>(SectionDividerItem::class.java, null) {

    override val layoutId: Int get() = R.layout.item_section_divider_margins

    override fun areItemsTheSame(oldItem: SectionDividerItem, newItem: SectionDividerItem) = true

    override fun areContentsTheSame(oldItem: SectionDividerItem, newItem: SectionDividerItem) = true

    override fun createViewHolder(parent: RecyclerView): RecyclerView.ViewHolder = SectionDividerHolder(
        DataBindingUtil.inflate<ImageOnlyBinding>(LayoutInflater.from(parent.context), layoutId, parent, false)
    )

    override fun bindViewHolder(item: SectionDividerItem, viewHolder: RecyclerView.ViewHolder) = Unit
}
