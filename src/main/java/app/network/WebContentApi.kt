package app.network

import app.dashboard.DashboardManagerImpl
import app.strings.ApiError
import data.WebContentSource
import com.selsanex.core.datamodels.AccountDashboard
import com.selsanex.core.datamodels.AccountStatusModel
import com.selsanex.core.datamodels.DashboardDataModel
import com.selsanex.core.datamodels.EventsFilterPreferences
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.WebCard
import com.selsanex.core.datamodels.webcontent.WebContentFilterPreferences
import com.selsanex.core.datamodels.webcontent.WebContentType

interface WebContentApi : WebContentSource {
    /**
     * The default body casts this to DashboardManagerImpl, so any other implementer must override
     * it or a ClassCastException is thrown.
     */
    suspend fun searchWebContent(
        webContentType: WebContentType,
        order: String,
        preferences: WebContentFilterPreferences? = null
    ) = (this as DashboardManagerImpl).searchWebContent(webContentType, order, 1, preferences)

    /** The web content screen's pages: the [page] of the CMS cards in the sorting order. */
    override suspend fun fetchWebContent(
        webContentType: WebContentType,
        sortingOrder: String,
        page: Int,
        filterQuery: WebContentFilterPreferences?
    ) = searchWebContent(webContentType, sortingOrder, page, filterQuery)

    /** One page of the CMS cards of [type], sorted by [webFilter]. */
    suspend fun searchWebContent(
        type: WebContentType,
        webFilter: String,
        limit: Int,
        preferences: WebContentFilterPreferences?,
    ): Outcome<WebCard, ApiError>

    /** The signed-in account's dashboard: its for-later shelf. */
    suspend fun accountDashboard(): Outcome<AccountDashboard, ApiError>

    /** The signed-in account's borrowing counts. */
    suspend fun getBorrowingSummary(): Outcome<AccountStatusModel, ApiError>

    /** The library's dashboard, its events filtered by [preferences]. */
    suspend fun getDashboardData(preferences: EventsFilterPreferences?): Outcome<DashboardDataModel, ApiError>

    /** The stored event filters, or the virtual and preferred locations. */
    fun defaultEventsFilterPreferences(): EventsFilterPreferences
}
