/*
 * Holds one inflated search-card row with the listener and view model that SearchResultsAdapter
 * binds into it.
 */
package app.search.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchResultBinding2
import app.search.ui.SearchEventListener
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel

class SearchCardViewHolder(
    val binding: SearchResultBinding2,
    val searchClickListener: SearchEventListener,
    val searchViewModel: SearchViewModel
) : RecyclerView.ViewHolder(binding.root)
