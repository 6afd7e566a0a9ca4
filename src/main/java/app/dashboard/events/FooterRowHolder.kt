package app.dashboard.events

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextListItemBinding

/**
 * Holds a text list item binding used for footers.
 */
class FooterRowHolder(val binding: TextListItemBinding) : RecyclerView.ViewHolder(binding.root)
