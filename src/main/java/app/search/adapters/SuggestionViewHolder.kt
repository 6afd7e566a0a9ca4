/*
 * Holds one inflated suggestion row and the listener bound into it as listItem.
 */
package app.search.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SuggestionBinding
import app.search.ui.SearchEventListener

class SuggestionViewHolder(
    val binding: SuggestionBinding,
    val searchClickListener: SearchEventListener
) : RecyclerView.ViewHolder(binding.root)
