/*
 * Shows search suggestions as rows. The text of each suggestion gets a gray default-typeface span
 * over its overlap range when one is given. The row binding also receives the suggestion and the
 * click listener.
 */
package app.search.adapters

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SuggestionBinding
import app.search.ui.SearchEventListener
import com.selsanex.core.datamodels.Suggestion
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.mainfragments.search.adapter.GrayDefaultTypefaceSpan

class SuggestionsAdapter(
    private val searchClickListener: SearchEventListener,
) : RecyclerView.Adapter<SuggestionViewHolder>() {

    var suggestions = emptyList<Suggestion>()

    override fun getItemCount() = suggestions.size

    override fun onBindViewHolder(holder: SuggestionViewHolder, index: Int) {
        val item = suggestions[index]

        with(holder) {
            binding.apply {
                suggestion = item
                // Builds a fresh spannable per bind, so spans from a recycled row never carry
                // over.
                val wordtoSpan: Spannable = SpannableStringBuilder(item.text)
                // The span is added only when both overlapStart and overlapEnd are non-null. For
                // example, text "harry potter" with start 0 and end 5 grays "harry". The end index
                // is exclusive, and a range past the text length makes setSpan throw.
                item.overlapStart?.toInt()?.let { startOverLap ->
                    item.overlapEnd?.toInt()?.let { endOverLap ->
                        wordtoSpan.setSpan(
                            GrayDefaultTypefaceSpan(),
                            startOverLap,
                            endOverLap,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }
                }
                // Sets the text directly rather than through the layout binding, because the
                // binding variable carries the plain Suggestion, not the styled spannable.
                textView.text = wordtoSpan
                listItem = searchClickListener
                executePendingBindings()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemSuggestionRowBinding = DataBindingUtil
            .inflate<SuggestionBinding>(
                layoutInflater,
                R.layout.item_suggestion_row,
                null,
                false
            )
        return SuggestionViewHolder(
            itemSuggestionRowBinding,
            searchClickListener
        )
    }
}
