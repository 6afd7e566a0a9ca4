package app.dashboard.events

import androidx.recyclerview.widget.RecyclerView
import app.databinding.FilterOptionBinding

/**
 * Holds a filter option row used as a title.
 */
class TitleRowHolder(val binding: FilterOptionBinding) : RecyclerView.ViewHolder(binding.root)
