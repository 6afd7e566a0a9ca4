/*
 * Holds the view binding for an expandable section header row and its optional click callback.
 */
package app.filters

import androidx.recyclerview.widget.RecyclerView
import app.ui.recycler.ClickCallback
import app.databinding.TitleSubtitleBinding

class ExpandableSectionHeaderViewHolder(
    val binding: TitleSubtitleBinding,
    val clickCallback: ClickCallback<ExpandableSectionHeader>?
) : RecyclerView.ViewHolder(binding.root)
