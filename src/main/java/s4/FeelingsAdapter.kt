/*
 * Shows feeling options as radio rows in a RecyclerView and sends each tap to the view model
 * through OnOptionSelectedListener. Lists arrive through submitList, which hands them to
 * ListAdapter for diffing and also rebuilds an id-to-position map used to find a row, such as the
 * selected one for scrolling.
 */
package s4

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.feedback.input.FeedbackInputViewModel
import com.selsanex.ui.viewhelpers.bindingadapters.setCheckedTint
import app.databinding.RadioItemBinding2
import app.ui.helpers.setTextWithDescription

class FeelingsAdapter(
    private val checkedColor: Int?,
    viewModel: FeedbackInputViewModel
) : ListAdapter<FeedbackFeelingOption, FeelingsAdapter.FeelingViewHolder>(FeelingDiffCallback()) {

    /**
     * The view model is held only as the listener interface, so the adapter can call nothing else
     * on it.
     */
    private val listener: OnOptionSelectedListener = viewModel

    // Position of each option in the submitted list, keyed by option id
    var optionIndices: Map<String, Int>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeelingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RadioItemBinding2.inflate(inflater, parent, false)
        return FeelingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FeelingViewHolder, position: Int) {
        val option = getItem(position)
        val binding = holder.binding

        binding.label.setTextWithDescription(option.title, null)
        binding.radioButton.isChecked = option.isSelected
        val uncheckedColor = ContextCompat.getColor(binding.radioButton.context, R.color.colorGenericDarkGrey)
        binding.radioButton.setCheckedTint(checkedColor, uncheckedColor)

        // The click returns the option captured at bind time, and a changed isSelected makes
        // DiffUtil rebind the row, so the captured copy stays current.
        binding.root.setOnClickListener {
            listener.onOptionSelected(option)
        }
    }

    override fun submitList(list: List<FeedbackFeelingOption>?) {
        super.submitList(list)
        // Example: ids a, b, c give {a=0, b=1, c=2}; a null list clears the map, and a repeated id
        // keeps its last position.
        optionIndices = list?.mapIndexed { index, option -> option.id to index }?.toMap()
    }

    class FeelingViewHolder(val binding: RadioItemBinding2) : RecyclerView.ViewHolder(binding.root)

    class FeelingDiffCallback : DiffUtil.ItemCallback<FeedbackFeelingOption>() {
        override fun areItemsTheSame(oldItem: FeedbackFeelingOption, newItem: FeedbackFeelingOption): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: FeedbackFeelingOption, newItem: FeedbackFeelingOption): Boolean {
            // Uses data class equality, so any change in title or isSelected counts as new
            // content.
            return oldItem == newItem
        }
    }
}
