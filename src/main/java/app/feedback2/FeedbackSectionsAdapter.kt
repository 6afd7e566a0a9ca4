package app.feedback2

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.search.adapters.MultiTypeSearchAdapter
import app.ui.recycler.ClickCallback
import app.ui.recycler.DelegateAdapter
import com.selsanex.surreypl.R

/**
 * The feedback topics list (the feedback kinds of app.ui.adapter.MultiTypeAdapter and HeaderBinding):
 * each section's header with its subtitle, then its category and link rows; a tap hands the row
 * to [listener].
 */
class FeedbackSectionsAdapter(listener: FeedbackListListener) : MultiTypeSearchAdapter(
    FeedbackRowDelegate(ClickCallback { listener.onItemSelected(it) }).let { rows ->
        mapOf(
            FeedbackSectionHeader::class.java to FeedbackHeaderDelegate(),
            FeedbackListItem.FeedbackInputCategory::class.java to rows,
            FeedbackListItem.FeedbackLink::class.java to rows,
        )
    }
) {
    /** Lists the sections in their order, each header before its rows. */
    fun setSections(dataModel: FeedbackListDataModel) {
        submitList(dataModel.sections.flatMap { listOf(it.header) + it.items })
    }
}

internal class FeedbackRowHolder(view: View) : RecyclerView.ViewHolder(view)

private fun RecyclerView.inflateRow(layoutId: Int): View =
    LayoutInflater.from(context).inflate(layoutId, this, false)

/** A section header: its title and, where it has one, its subtitle. */
class FeedbackHeaderDelegate : DelegateAdapter<FeedbackSectionHeader>(FeedbackSectionHeader::class.java, null) {
    override val layoutId: Int get() = R.layout.item_feedback_header

    override fun areItemsTheSame(oldItem: FeedbackSectionHeader, newItem: FeedbackSectionHeader) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: FeedbackSectionHeader, newItem: FeedbackSectionHeader) = oldItem == newItem

    override fun createViewHolder(parent: RecyclerView): RecyclerView.ViewHolder = FeedbackRowHolder(parent.inflateRow(layoutId))

    override fun bindViewHolder(item: FeedbackSectionHeader, viewHolder: RecyclerView.ViewHolder) {
        viewHolder.itemView.findViewById<TextView>(R.id.bound_1)!!.text = item.title
        viewHolder.itemView.findViewById<TextView>(R.id.bound_2)!!.apply {
            text = item.subtitle
            visibility = if (item.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}

/** A topic or link row: its title, read out as the row's description; a tap hands the row on. */
class FeedbackRowDelegate(callback: ClickCallback<FeedbackListItem>) :
    DelegateAdapter<FeedbackListItem>(FeedbackListItem::class.java, callback) {
    override val layoutId: Int get() = R.layout.item_link_row

    override fun areItemsTheSame(oldItem: FeedbackListItem, newItem: FeedbackListItem) = oldItem == newItem

    override fun areContentsTheSame(oldItem: FeedbackListItem, newItem: FeedbackListItem) = oldItem.id == newItem.id

    override fun createViewHolder(parent: RecyclerView): RecyclerView.ViewHolder = FeedbackRowHolder(parent.inflateRow(layoutId))

    override fun bindViewHolder(item: FeedbackListItem, viewHolder: RecyclerView.ViewHolder) {
        viewHolder.itemView.findViewById<TextView>(R.id.titleTextView)!!.text = item.title
        viewHolder.itemView.contentDescription = item.title
        viewHolder.itemView.setOnClickListener { clickCallback?.onClick(item) }
    }
}
