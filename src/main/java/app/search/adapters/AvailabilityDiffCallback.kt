/*
 * Compares rows as BibAvailabilityFormat: an equal id means the same row, and equals decides
 * whether it must be rebound. Any other item type throws ClassCastException.
 */
package app.search.adapters

import androidx.recyclerview.widget.DiffUtil
import com.selsanex.core.datamodels.BibAvailabilityFormat

object AvailabilityDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as BibAvailabilityFormat).id == (newItem as BibAvailabilityFormat).id
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as BibAvailabilityFormat) == (newItem as BibAvailabilityFormat)
    }
}
