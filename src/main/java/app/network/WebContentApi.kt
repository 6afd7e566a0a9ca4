package app.network

import app.dashboard.DashboardManagerImpl
import com.selsanex.core.datamodels.webcontent.WebContentFilterPreferences
import com.selsanex.core.datamodels.webcontent.WebContentType

interface WebContentApi {
    /**
     * The default body casts this to DashboardManagerImpl, so any other implementer must override
     * it or a ClassCastException is thrown.
     */
    suspend fun searchWebContent(
        type: WebContentType,
        query: String,
        preferences: WebContentFilterPreferences
    ) = (this as DashboardManagerImpl).searchWebContent(type, query, 1, preferences)
}
