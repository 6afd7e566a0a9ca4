/*
 * Holds the label binding for a subsection header row.
 */
package app.filters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemLabelBinding

class SubsectionHeaderViewHolder(val binding: ItemLabelBinding) : RecyclerView.ViewHolder(binding.root)
