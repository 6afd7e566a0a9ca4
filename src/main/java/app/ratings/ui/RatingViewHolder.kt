/*
 * View holder for a rating row that exposes its binding and an optional listener; the viewModel
 * parameter is not kept.
 */
package app.ratings.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.RateBinding
import com.selsanex.ui.viewhelpers.RatingViewModel

class RatingViewHolder(
    val binding: RateBinding,
    viewModel: RatingViewModel,
    val listener: RateListener?
) : RecyclerView.ViewHolder(binding.root)
