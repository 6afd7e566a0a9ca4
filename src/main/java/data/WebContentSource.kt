package data

import app.strings.ApiError
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.WebCard
import com.selsanex.core.datamodels.webcontent.WebContentFilterPreferences
import com.selsanex.core.datamodels.webcontent.WebContentType

/**
 * One page of the CMS web cards of a content type, in a sorting order ("recent" or "featured") and
 * narrowed by the filter preferences.
 */
interface WebContentSource {
    suspend fun fetchWebContent(
        webContentType: WebContentType,
        sortingOrder: String,
        page: Int,
        filterQuery: WebContentFilterPreferences?
    ): Outcome<WebCard, ApiError>
}
