/*
 * Holds one inflated availability row, plus the bib record and listener that
 * MultiTypeSearchAdapter binds into it on each bind.
 */
package app.search.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchResultBinding
import app.search.ui.SearchEventListener
import com.selsanex.core.datamodels.SearchBibData

class AvailabilityViewHolder(
    val binding: SearchResultBinding,
    val searchBibData: SearchBibData,
    val searchClickListener: SearchEventListener
) : RecyclerView.ViewHolder(binding.root)
