/*
 * Shows a list of SearchBibData as cards. Each card's binding gets the item, the shared
 * SearchViewModel and the click listener. All rows use one view type and one layout.
 */
package app.search.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchResultBinding2
import app.search.ui.SearchEventListener
import com.selsanex.core.datamodels.SearchBibData
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel

class SearchResultsAdapter(
    private val searchClickListener: SearchEventListener,
    private val searchViewModel: SearchViewModel
) : RecyclerView.Adapter<SearchCardViewHolder>() {

    /**
     * Assigning a new list does not notify the RecyclerView by itself; a notify call is needed
     * before rows refresh.
     */
    var bibDataList = emptyList<SearchBibData>()

    override fun getItemCount() = bibDataList.size

    override fun onBindViewHolder(holder: SearchCardViewHolder, index: Int) {
        val item = bibDataList[index]
        with(holder) {
            binding.apply {
                searchBib = item
                viewModel = searchViewModel
                bibDisplay = searchClickListener
                // Applies the bindings now rather than on the next frame, so a recycled row never
                // shows the previous item's data when measured.
                executePendingBindings()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchCardViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemSearchCardBinding = DataBindingUtil
            .inflate<SearchResultBinding2>(
                layoutInflater,
                R.layout.item_search_card,
                null,
                false
            )

        return SearchCardViewHolder(
            itemSearchCardBinding,
            searchClickListener,
            searchViewModel
        )
    }
}
