/*
 * Drives a filter screen for web content cards. The host calls setPostTypeAndOrder first, which
 * fills the lateinit postType and sortingOrder and builds the title, then calls setInitialCard
 * with the card being filtered. A single state LiveData carries the screen's phase, and the
 * visibility flags are mapped from it: clear and apply show only in Show, the results label only
 * in Success, and the progress overlay only in Loading. onClearClicked runs a search in
 * viewModelScope and routes the answer through setCard, which stores the card and rebuilds the
 * filter model and the results label, or posts an Error.
 */
package com.selsanex.ui.fragments.webcontent.filters

import app.analytics.AnalyticsEvent2 as AnalyticsEvent
import app.analytics.AnalyticsScreen
import app.analytics.AnalyticsTracker
import app.analytics.EventSource
import app.analytics.SearchEventType
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.banner.BannerTextSourceImpl as BannerTextSource
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.WebCard
import com.selsanex.core.datamodels.webcontent.WebContentFilterDataModel
import com.selsanex.core.datamodels.webcontent.WebContentFilterPreferences
import com.selsanex.core.datamodels.webcontent.WebContentType
import com.selsanex.ui.fragments.webcontent.WebContentFragment
import extensions.capitalizedEachWord
import app.eventsfilter.BaseEventsFilterViewModel
import java.util.LinkedHashSet
import java.util.Locale
import kotlinx.coroutines.launch
import app.core.LibraryInformationHolder as LibraryInformationHolderImpl
import app.localization.LocalizedStringProvider
import app.localization.PluralCountCategory
import app.network.WebContentApi
import app.dashboard.DashboardManagerImpl as WebContentApiImpl
import state.WebContentFilterState
import app.strings.ApiError
import app.strings.ErrorStringKey
import app.strings.FilterKey
import app.strings.HomeKey
import app.strings.LocaleFormatter as LocaleProvider
import app.strings.LocaleFormatter as LocaleProviderImpl
import app.strings.OnlineResourcesKey
import app.barcode.NavigationHelper
import app.errors.buildOkayButtonModel
import app.localization.LocalizedStrings
import com.selsanex.core.datamodels.webcontent.WebContentFilterCategory
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class WebContentFilterViewModel @Inject constructor(
    bannerTextSource: BannerTextSource,
    repository: WebContentApiImpl,
    private val eventTracker: AnalyticsTracker,
    stringsProvider: LocalizedStringProvider,
    infoHolder: LibraryInformationHolderImpl,
    localeProvider: LocaleProviderImpl
) : BaseEventsFilterViewModel(bannerTextSource,stringsProvider,infoHolder),LocaleProvider {

    /**
     * The injected object is kept under the WebContentApi type, and searchWebContent in
     * onClearClicked is the only call made on it here.
     */
    private val repository: WebContentApi = repository
    /**
     * Backs the locale override and the locale used to capitalize the title.
     */
    private val localeProvider: LocaleProvider = localeProvider

    private val selectedFilters : LinkedHashSet<Any> = LinkedHashSet()

    /**
     * Stays null until setInitialCard runs; setCard replaces it only when it can build a model, so
     * a null card keeps the previous one.
     */
    var filterDataModel: WebContentFilterDataModel? = null
    /**
     * setCard assigns this even when the card is null, and onClearAll and onReset rebuild the Show
     * state from it.
     */
    var currentCard: WebCard? = null
    /**
     * Carries the Loading, Show, Success and Error phases; stateSource exposes this same mutable
     * object.
     */
    private val state = MutableLiveData<WebContentFilterState>()
    val stateSource = state

    /**
     * Holds the "view results" label built from the card's found_cards count.
     */
    private val resultsText= MutableLiveData<String>()
    val resultsTextSource = resultsText

    val clearVisible = stateSource.map { state -> state is WebContentFilterState.Show
    }

    val applyVisible = stateSource.map { state -> state is WebContentFilterState.Show
    }

    /**
     * True only in Success; observeAllFiltersApplied returns this same flag.
     */
    val resultsVisible  = stateSource.map { state -> state is WebContentFilterState.Success
    }

    private val titleText = MutableLiveData<String>()
    /**
     * The identity map gives observers a read-only LiveData view of titleText.
     */
    val titleDisplay: LiveData<String> = titleText.map { it }

    /**
     * Both must be set through setPostTypeAndOrder before onClearClicked, which reads them to
     * build the search.
     */
    lateinit var postType: WebContentType
    lateinit var sortingOrder: WebContentFragment.SortingOrder

    override fun observeTitle(): LiveData<String> = titleDisplay

    fun observeClearVisible(): LiveData<Boolean> = clearVisible

    /** The progress overlay shows while the cards of the chosen filters load. */
    override fun observeLoading(): LiveData<Boolean> = stateSource.map { it is WebContentFilterState.Loading }

    /** The categories whose filters the list shows. */
    val expandedCategories: MutableSet<WebContentFilterCategory> = LinkedHashSet()

    /** The strings the list's category headers are made with. */
    val headerStyle: LocalizedStrings get() = this

    override fun observeAllFiltersApplied(): LiveData<Boolean> = resultsVisible

    /**
     * Reuses the Show-based flag, so has-changes is true exactly when the state is Show.
     */
    override fun observeHasChanges(): LiveData<Boolean> = applyVisible

    /**
     * Returns the results label text, not the state LiveData.
     */
    override fun observeState(): MutableLiveData<String> = resultsTextSource

    override val locale: Locale?
        get() = localeProvider.locale

    /**
     * Returns to Show with the current card and makes no network call, which turns on clear and
     * apply.
     */
    override fun onClearAll() {
        state.value = WebContentFilterState.Show(currentCard)
    }

    // Reloads the content with default (empty) filter preferences.
    override fun onClearClicked() {
        // START is logged before the coroutine starts, and FINISH follows a Success or an Error.
        logEvent(AnalyticsEvent.START)
        viewModelScope.launch {
            // Loading is set first, so the overlay shows and clear and apply hide while the
            // request runs.
            state.value = WebContentFilterState.Loading
            val outcome = repository.searchWebContent(postType, sortingOrder.value, WebContentFilterPreferences())
            when (outcome) {
                is Outcome.Success -> {
                    // setCard moves the state to Success, or to Error when the card is null or
                    // yields no filter model.
                    setCard(outcome.value)
                   logEvent(AnalyticsEvent.FINISH)
                }

                is Outcome.Error -> {
                    // The error model takes this view model as its string source for the OK
                    // button.
                    state.value = WebContentFilterState.Error(
                        outcome.value.buildOkayButtonModel(
                            this@WebContentFilterViewModel
                        )
                    )
                    logEvent(AnalyticsEvent.FINISH)
                }

                else -> {}
            }
        }
    }

    /**
     * Logs the FILTERS_EVENTS_RENDER type rather than the apply type that logEvent uses.
     */
    override fun onReset() {
        eventTracker.track(
            AnalyticsScreen.FILTER_EVENTS,
            SearchEventType.FILTERS_EVENTS_RENDER,
            AnalyticsEvent.FINISH,
            EventSource.NATIVE
        )

        state.value = WebContentFilterState.Show(currentCard)
    }
    /**
     * The when is exhaustive over the three post types. The formatted title is lowercased before
     * capitalizedEachWord runs, using the provider's locale, or the device default when that is
     * null.
     */
    fun setPostTypeAndOrder(postType:WebContentType,sortingOrder: WebContentFragment.SortingOrder) {
        this.postType = postType
        this.sortingOrder = sortingOrder

        val postTypePlural = when (postType) {
            WebContentType.ONLINE_RESOURCES -> getString(HomeKey.ONLINE_RESOURCES.key)
            WebContentType.NEWS -> getString(HomeKey.NEWS.key)
            WebContentType.BLOGS -> getString(HomeKey.BLOG_POSTS.key)
        }
        val title = NavigationHelper.formatString(
            this, OnlineResourcesKey.FILTER_TITLE.key,hashMapOf("title" to postTypePlural)
        )
        titleText.value= title.lowercase().capitalizedEachWord(localeProvider.locale ?: Locale.getDefault())
    }



    /**
     * setCard then rebuilds the same model from the card and sets currentCard and the results
     * label.
     */
    fun setInitialCard(card: WebCard) {
        filterDataModel = WebContentFilterDataModel.from(card)
        state.value = WebContentFilterState.Success
        setCard(card)
    }

    fun setCard(card: WebCard?) {
        currentCard = card
        val filterDataModel = card?.let { WebContentFilterDataModel.from(card) }
        if (filterDataModel != null) {
            this@WebContentFilterViewModel.filterDataModel = filterDataModel
            // ZERO maps to the OTHER key, so counts 0 and 5 both use VIEW_RESULTS_OTHER, and only
            // 1 uses VIEW_RESULTS_ONE.
            val strings =  hashMapOf(
                PluralCountCategory.ZERO to FilterKey.VIEW_RESULTS_OTHER.key,
                PluralCountCategory.ONE to FilterKey.VIEW_RESULTS_ONE.key,
                PluralCountCategory.OTHER to FilterKey.VIEW_RESULTS_OTHER.key)

            // A null found_cards sets the label to null.
            resultsText.value= card?.found_cards?.let { getQuantityString(strings, it) }


            state.value = WebContentFilterState.Success
        } else {
            // A null card, or one that yields no model, shows a generic error with an OK button;
            // currentCard has already been updated.
            state.value = WebContentFilterState.Error(
                ApiError(ErrorStringKey.GENERIC_ERROR.key).buildOkayButtonModel(
                    this
                )
            )
        }
    }





    /**
     * Tracks APPLY_EVENTS_FILTERS on the FILTER_EVENTS screen; onClearClicked uses it for its
     * START and FINISH events.
     */
    fun logEvent(event:AnalyticsEvent) {
        eventTracker.track(
            AnalyticsScreen.FILTER_EVENTS,
            SearchEventType.APPLY_EVENTS_FILTERS,
            event,
            EventSource.NATIVE
        )
    }
}
