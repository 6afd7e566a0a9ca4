/*
 * Creates and binds the section header rows inside a delegating RecyclerView adapter. Items count
 * as the same when their ids match, and as unchanged when the whole data class is equal. Binding
 * shows the title together with the count when the count is positive, and uses one shared subtitle
 * for every header. Both casts assume the item is a SectionHeader and the holder came from
 * createViewHolder.
 */
package app.filters

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.ui.recycler.DelegateAdapter
import app.databinding.TextPairBinding3 as TextPairBinding
import app.util.StringUtils
import com.selsanex.surreypl.R

class SectionHeaderDelegate (
    val sectionTitle: String?
): DelegateAdapter<Any>(SectionHeader::class.java, null) {

    override fun areItemsTheSame(item1: Any, item2: Any): Boolean =
        (item1 as SectionHeader).id == (item2 as SectionHeader).id

    override fun areContentsTheSame(item1: Any, item2: Any): Boolean =
        (item1 as SectionHeader) == (item2 as SectionHeader)

    override fun createViewHolder(parent: RecyclerView): RecyclerView.ViewHolder {
        return SectionHeaderViewHolder(TextPairBinding.inflate(LayoutInflater.from(parent.context),
            parent, false))
    }

    override fun bindViewHolder(item: Any, viewHolder: RecyclerView.ViewHolder) {
        val dataItem = item as SectionHeader
        with ((viewHolder as SectionHeaderViewHolder).binding) {
            style = dataItem
            // The same sectionTitle is used for every header this delegate binds.
            subtitle = sectionTitle
            val totalCount = dataItem.totalCount
            val title = dataItem.title
            // A count of 0 or less leaves only the title, so an empty section shows no number.
            this.title = StringUtils.join(if (totalCount > 0)
                listOf(
                    title,
                    totalCount.toString()
                ) else listOf(title))
            // Applies the binding at once, so a recycled row does not briefly show the previous
            // item's text.
            executePendingBindings()
        }
    }

    override val layoutId: Int get() {
        return R.layout.item_section_header
    }

}
