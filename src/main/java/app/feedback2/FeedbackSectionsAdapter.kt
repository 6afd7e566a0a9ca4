package app.feedback2

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ratings.ui.RatingAdapter
import app.ui.recycler.DelegateAdapter
import com.selsanex.surreypl.R

/** Lists the feedback sections in their order, each header before its rows. */
fun RatingAdapter.setSections(dataModel: FeedbackListDataModel) {
    submitList(dataModel.sections.flatMap { listOf(it.header) + it.items })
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
