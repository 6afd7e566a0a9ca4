package data

import com.selsanex.core.datamodels.WebCard
import com.selsanex.core.datamodels.webcontent.WebContentType
import com.selsanex.ui.fragments.webcontent.WebContentFragment

/**
 * One page of the CMS web cards of a content type in a sorting order; null when it could not be
 * loaded.
 */
interface WebContentSource {
    suspend fun getWebCards(type: WebContentType?, order: WebContentFragment.SortingOrder, page: Int): WebCard?
}
