package app.dashboard.events

import androidx.recyclerview.widget.RecyclerView
import app.databinding.DetailRowBinding

/**
 * Holds a detail row binding for summary content.
 */
class SummaryRowHolder(val binding: DetailRowBinding) : RecyclerView.ViewHolder(binding.root)
