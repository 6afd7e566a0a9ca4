package app.network

import app.strings.ApiError
import com.selsanex.core.datamodels.BibSearchResponse
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.ShelvesInfo
import com.selsanex.core.datamodels.requestmodel.SearchRequest

/**
 * The catalogue calls the search screens make; [app.bib.BibManager] implements it.
 */
interface SearchRepository {
    /** Runs a catalogue search for one page of [request]. */
    suspend fun searchCatalog(request: SearchRequest): Outcome<BibSearchResponse, ApiError>

    /** Loads the signed-in user's completed shelf with its summary (the rating shelves). */
    suspend fun getShelvesInfo(): Outcome<ShelvesInfo, ApiError>

    /** Rates the title [metadataId] with [rating] (0 to 100) for the signed-in user. */
    suspend fun rateShelfItem(metadataId: String, rating: Int): Outcome<ShelvesInfo, ApiError>
}
