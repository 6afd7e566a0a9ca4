package app.ratings.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RateBinding
import app.ui.helpers.setMargins
import app.ui.helpers.setOnClickAction
import app.ui.recycler.DelegateAdapter
import com.selsanex.core.datamodels.RateModel
import com.selsanex.surreypl.R
import com.selsanex.ui.viewhelpers.RatingViewModel

/**
 * A rating option row of the rate sheet: the rating kind of savedsearch.ui.MultiTypeListAdapter,
 * on its own while that shared adapter waits for its other kinds' holders.
 */
class RatingRowDelegate(
    private val viewModel: RatingViewModel,
    private val listener: RateListener
) : DelegateAdapter<RateModel>(RateModel::class.java, null) {

    override val layoutId: Int get() = R.layout.custom_rate_list_row

    override fun areItemsTheSame(oldItem: RateModel, newItem: RateModel) = oldItem == newItem

    override fun areContentsTheSame(oldItem: RateModel, newItem: RateModel) = oldItem.id == newItem.id

    override fun createViewHolder(parent: RecyclerView): RecyclerView.ViewHolder = RatingViewHolder(
        DataBindingUtil.inflate<RateBinding>(LayoutInflater.from(parent.context), layoutId, parent, false),
        viewModel, listener
    )

    /** Half-star steps over [RateModel.count] stars; "no rating" (count 0) shows its label alone. */
    override fun bindViewHolder(item: RateModel, viewHolder: RecyclerView.ViewHolder) {
        val holder = viewHolder as RatingViewHolder
        val binding = holder.binding
        binding.setRateModel(item)
        binding.ratingBar.numStars = item.count
        binding.ratingBar.stepSize = 0.5f
        binding.ratingBar.rating = item.rate
        binding.ratingBar.visibility = if (item.count == 0) View.GONE else View.VISIBLE
        binding.selectedIndicator.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
        val label = binding.textView
        val params = label.layoutParams as? ViewGroup.MarginLayoutParams
        val inset = if (item.count == 0) 0 else binding.root.resources.getDimensionPixelOffset(R.dimen.dimen_4)
        label.setMargins(inset, if (item.count == 0) 0 else params?.topMargin ?: 0, inset, if (item.count == 0) 0 else params?.bottomMargin ?: 0)
        binding.root.setOnClickAction(RateClickLambda(item, holder))
        binding.executePendingBindings()
    }
}
