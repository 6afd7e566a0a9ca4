/*
 * Holds the state of a web content screen. setContentType loads cards for both sorting orders at
 * once, and paginate later reloads one page for the selected order. Each load runs in
 * viewModelScope through a WebContentLoadJob that is handed this view model. A shared counter
 * keeps the loading flag true while any load is still running.
 */
package com.selsanex.ui.fragments.webcontent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.banner.BannerTextSource
import app.banner.BannerTextSourceImpl
import com.selsanex.core.datamodels.WebCard
import com.selsanex.core.datamodels.webcontent.WebContentFilterPreferences
import com.selsanex.core.datamodels.webcontent.WebContentType
import app.core.LibraryInformationHolder
import app.core.ViewState
import data.WebContentSource
import kotlinx.coroutines.launch
import app.localization.LocalizedStringProvider
import app.localization.LocalizedStrings
import app.network.WebContentApi
import app.search.ui.PaginationAction
import app.strings.LocaleFormatter
import app.strings.OnlineResourcesKey
import app.webcontent.BrandingLookup
import app.webcontent.CmsUrlLookup
import app.webcontent.WebContentLoadJob
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt builds this class. The three `by` delegations forward string, banner text and locale
 * formatting calls to the injected providers.
 */
@HiltViewModel
class WebContentViewModel @Inject constructor(
    stringProvider: LocalizedStringProvider,
    dismissActionProvider: BannerTextSourceImpl,
    localeProvider: LocaleFormatter,
    libraryInfo: LibraryInformationHolder,
    webContentApi: WebContentApi
) : ViewModel(), LocalizedStrings by stringProvider, BannerTextSource by dismissActionProvider, LocaleFormatter by localeProvider {

    /**
     * The injected API itself, exposed only as a WebContentSource.
     */
    internal val dataSource: WebContentSource = webContentApi

    val title = MutableLiveData<String>()

    /**
     * Kotlin's lazy runs the lookup on the first read of value and caches the result.
     */
    val branding = lazy(BrandingLookup(libraryInfo))

    /** The library's CMS address: cards on it open in the in-app web page. */
    val recent = lazy(CmsUrlLookup(libraryInfo))

    /** The tab labels of the two sorting orders. */
    val recentText: String get() = getString(OnlineResourcesKey.MOST_RECENT.key)
    val featuredText: String get() = getString(OnlineResourcesKey.FEATURED.key)

    /**
     * Starts as ViewState.Empty. pageStateView is the same object, not a read-only copy.
     */
    internal val pageState = MutableLiveData<ViewState<WebCard>>(ViewState.Empty)

    val pageStateView = pageState

    val recentCard = MutableLiveData<WebCard>()

    val featuredCard = MutableLiveData<WebCard>()

    /**
     * Only setContentType changes it, from outside or inside.
     */
    var contentType: WebContentType? = null
        private set
    var filterPreferences: WebContentFilterPreferences? = null
    private val loading = MutableLiveData<Boolean>()
    /**
     * Number of launched loads that have not finished yet. viewModelScope runs on the main thread,
     * so the increments and decrements do not interleave.
     */
    private var activeLoads = 0
    val loadingView = loading

    val sortingOrder = MutableLiveData(WebContentFragment.SortingOrder.RECENT)
    val sortingOrderView = sortingOrder

    internal val refreshing = MutableLiveData<Boolean>()

    val refreshingView = refreshing

    fun setContentType(type: WebContentType?) {
        contentType = type
        // Both calls launch at once, so activeLoads goes 1, 2, then 1 and 0 as each load ends.
        // loading turns false only after the second one finishes.
        loadWebCards(type, WebContentFragment.SortingOrder.FEATURED)
        loadWebCards(type, WebContentFragment.SortingOrder.RECENT)
    }

    private fun loadWebCards(contentType: WebContentType?, sortOrder: WebContentFragment.SortingOrder? = null, page: Int = 1) {
        // paginate passes no order, so the selected tab's order is used, with RECENT as the
        // fallback.
        val order = sortOrder ?: sortingOrderView.value ?: WebContentFragment.SortingOrder.RECENT
        // Without a content type nothing is loaded.
        contentType ?: return
        viewModelScope.launch {
            activeLoads++
            loading.value = true
            // The counter drops only after load() returns.
            WebContentLoadJob(this@WebContentViewModel, contentType, order, page).load()
            activeLoads--
            loading.value = activeLoads > 0
        }
    }

    fun paginate(paginationAction: PaginationAction) {
        // Pages relative to the card shown for the current sorting order.
        val card = if (sortingOrderView.value == WebContentFragment.SortingOrder.RECENT) {
            recentCard.value
        } else {
            featuredCard.value
        }
        val type = contentType
        if (type != null) {
            when (paginationAction) {
                // Uses the default page 1.
                PaginationAction.FIRST_PAGE -> loadWebCards(type)
                // A card on page 3 gives page 4. With no card yet, the count starts from 0.
                PaginationAction.FORWARD -> loadWebCards(type, page = (card?.current_page ?: 0) + 1)
                PaginationAction.BACK -> loadWebCards(type, page = (card?.current_page ?: 0) - 1)
                else -> Unit
            }
        }
    }

}
