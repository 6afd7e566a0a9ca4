/*
 * Shows a fixed list of checked-out items in a RecyclerView, one data-bound row per item.
 */
package app.checkedout.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selsanex.core.datamodels.CheckedOutDisplayItem
import app.databinding.CheckedOutItemBinding

/**
 * The list is kept as given and no change is ever notified, so showing different items needs a new
 * adapter.
 */
class CheckedOutAdapter(
    private val checkedItems: List<CheckedOutDisplayItem>
) : RecyclerView.Adapter<CheckedOutViewHolder>() {

    override fun getItemCount(): Int = checkedItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckedOutViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // With no parent passed, the row's root layout attributes from XML are not resolved
        // against the RecyclerView.
        val binding = CheckedOutItemBinding.inflate(inflater)
        return CheckedOutViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CheckedOutViewHolder, position: Int) {
        val item = checkedItems[position]

        holder.binding.item = item
        // Applies the new item at once, so a recycled row does not briefly show its previous item.
        holder.binding.executePendingBindings()
    }
}
