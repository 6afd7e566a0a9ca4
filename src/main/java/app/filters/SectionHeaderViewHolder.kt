/*
 * Holds the text pair binding that SectionHeaderDelegate fills in.
 */
package app.filters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextPairBinding3 as TextPairBinding

class SectionHeaderViewHolder(
    val binding: TextPairBinding
) : RecyclerView.ViewHolder(binding.root)
