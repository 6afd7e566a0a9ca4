/*
 * Callbacks for search events: a bib availability tap with its format, a search term tap and a
 * term selection.
 */
package app.search.ui

import com.selsanex.core.datamodels.BibAvailabilityFormat
import com.selsanex.core.datamodels.SearchBibData

interface SearchEventListener {
    fun onBibAvailabilityClicked(bibData: SearchBibData, format: BibAvailabilityFormat)
    fun onSearchTermClicked(query: String)
    fun onTermSelected(term: String)
}
