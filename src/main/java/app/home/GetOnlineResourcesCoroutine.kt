/*
 * Searches web content for online resources in featured order, turns a success into a dashboard
 * section, and continues loading through loadNews with the same sections list, which it changes in
 * place. An error shows an error state only on a first load. During a refresh, errors are ignored
 * and news loading still goes ahead.
 */
package app.home

import app.strings.ApiError
import com.selsanex.core.datamodels.DashboardSection
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.webcontent.WebContentType
import com.selsanex.ui.fragments.mainfragments.home.HomeViewModel
import com.selsanex.ui.fragments.webcontent.WebContentFragment

/**
 * Gets Online Resources and adds them to the dashboard sections.
 */
suspend fun getOnlineResources(
    model: HomeViewModel,
    sections: ArrayList<DashboardSection>,
    refreshing: Boolean,
) {
    when (
        val outcome = model.webContentRepository.searchWebContent(
            WebContentType.ONLINE_RESOURCES,
            WebContentFragment.SortingOrder.FEATURED.value,
            null
        )
    ) {
        is Outcome.Success -> {
            val onlineResources = outcome.value.createDashboardSection(WebContentType.ONLINE_RESOURCES)
            // An empty result adds no section, but news still loads.
            if (onlineResources.list.isNotEmpty()) {
                sections.add(onlineResources)
            }
            model.loadNews(sections, refreshing)
        }
        is Outcome.Error -> {
            if (!refreshing) {
                model.sectionsState.value = model.buildErrorState(outcome.value as ApiError)
                model.isRefreshing.value = false
            } else {
                model.loadNews(sections, true)
            }
        }
        else -> {}
    }
}
