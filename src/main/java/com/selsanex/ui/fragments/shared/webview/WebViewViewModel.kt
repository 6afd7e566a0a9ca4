package com.selsanex.ui.fragments.shared.webview

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import app.strings.LocaleFormatter
import strings.BorrowingStringKey
import app.strings.BibStringKey
import app.strings.EventStringKey
import app.strings.ShelfStringKey
import app.strings.SearchStringKey
import app.strings.HomeKey
import app.strings.StringKey
import com.selsanex.network.apicalls.login.NavigationTransition

import com.selsanex.helpers.Arguments
import com.selsanex.ui.fragments.shared.BaseViewModel
import com.selsanex.ui.viewhelpers.NavigationFlow

import app.session.UserSessionManager

import app.banner.NavigationIcon
import app.banner.BannerTextSource
import app.banner.BannerTextSourceImpl

import app.localization.FeatureToggles
import app.localization.CustomLinks
import app.localization.DefaultCustomLinks
import app.localization.LocalizedStringProvider
import app.localization.LocalizedStrings

import app.barcode.NavigationHelper

import app.core.IllUrlFilter
import app.core.IllUrlFilterImpl
import app.core.LibraryInformationHolder

import storage.UserPreferences

import app.auth.AuthTokenStore

import app.analytics.AnalyticsTracker

import app.crash.CrashReporter

import com.selsanex.database.repositories.CardsDataSource

import app.webview.CurrentUrlProvider
import app.webview.MultipleAccountsProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.HashMap

import javax.inject.Inject

/**
 * Turns a NavigationFlow into an absolute URL and a title for a web view, published through
 * LiveData. String lookup, custom links, banner text and interlibrary-loan URL filtering come from
 * the delegated providers.
 */
@HiltViewModel
class WebViewViewModel @Inject constructor(
    private val sessionManager: UserSessionManager,
    stringProvider: LocalizedStringProvider,
    settingsProvider: DefaultCustomLinks,
    sharedPreferenceStorage: UserPreferences,
    libraryConfig: LocaleFormatter,
    val resourceProvider: AuthTokenStore,
    dismissTextProvider: BannerTextSourceImpl,
    val connectivityChecker: AnalyticsTracker,
    libraryInfoProvider: LibraryInformationHolder,
    private val analyticsTracker: CrashReporter,
    featureFlagProvider: FeatureToggles,
    cardsDataSource: CardsDataSource,
    urlHandler: IllUrlFilterImpl
) : BaseViewModel(
    cardsDataSource,
    stringProvider,
    sharedPreferenceStorage
), LocalizedStrings by stringProvider,
    CustomLinks by settingsProvider,
    BannerTextSource by dismissTextProvider,
    IllUrlFilter by urlHandler  {

    /**
     * libraryConfig is kept as NumberFormatSettings, the form passed to buildUrl.
     */
    private val libraryConfig: LocaleFormatter = libraryConfig

    val libraryInfoProvider: LibraryInformationHolder = libraryInfoProvider

    val lazyCookieSync = lazy(CurrentUrlProvider(this))

    val lazyWebViewEnabled = lazy(MultipleAccountsProvider(featureFlagProvider))

    val urlLiveData = MutableLiveData<String>()
    val titleLiveData = MutableLiveData<String>()
    /**
     * Set by the page's load events; unset before the first one, so opening the page does not
     * step back. Observers see a back dismiss icon before any update.
     */
    private val canGoBackLiveData = MutableLiveData<Boolean>()
    val canGoBack: MutableLiveData<Boolean> = canGoBackLiveData
    val dismissActionLiveData = MutableLiveData<NavigationIcon>(NavigationIcon.BACK)
    val dismissAction: MutableLiveData<NavigationIcon> = dismissActionLiveData

    /** A back step the page asks for; each emission steps back once. */
    val canGoBackData = MutableLiveData<Boolean>()

    /** Asks the fragment to put the current account's session into the WebView's cookies. */
    val cookieSyncEvent = MutableLiveData<Unit>()

    /** True when the page must be offered in the in-app browser dialog. */
    val openInAppBrowserFlow = MutableLiveData<Boolean>()

    /** True when the page is not secure and is offered in the browser instead. */
    val setResultFromUnsecureWebClientFlow = MutableLiveData<Boolean>()

    val shareVisible = MutableLiveData<Boolean>()

    /** The page on show, as loaded or as the web view moved on to it; its address is what share sends. */
    val state = MutableLiveData<WebPageState>()

    /** The address of the page on show. */
    val url: String? get() = urlLiveData.value

    init {
        // Reading the lazy value here fixes the feature flag at construction, so setupWebView runs
        // at most once.
        if (lazyWebViewEnabled.value) {
            getAvatarStyle()
        }
    }

    /**
     * A blank key takes the title from the "title" argument, falling back to an empty string when
     * args is null or has no such entry.
     */
    fun updateTitle(key: String, args: HashMap<String, String>?) {
        if (key.isBlank()) {
            titleLiveData.value = args?.get("title") ?: ""
        } else {
            titleLiveData.value = getString(key)
            val url = getString(key)
            // A resolved title containing "?" is not shown; the key is used instead.
            val isFinalItem = url.contains("?")
            if (isFinalItem) {
                titleLiveData.value = key
            } else {
                titleLiveData.value = url
            }
        }
    }

    fun loadUrl(key: NavigationFlow, arguments: Arguments?) {
        // Null arguments become an empty map, so buildUrl receives no parameters.
        val params = arguments?.hashMap ?: hashMapOf()

        // Borrowing flows resolve through custom links. A null here sends every other flow to the
        // second lookup.
        val customKey = when(key) {
            NavigationFlow.BORROWING_CHECKED_OUT -> BorrowingStringKey.CHECKED_OUT
            NavigationFlow.BORROWING_HISTORY -> BorrowingStringKey.HISTORY
            NavigationFlow.BORROWING_OVERDUE -> BorrowingStringKey.OVERDUE
            NavigationFlow.BORROWING_DUE_SOON -> BorrowingStringKey.DUE_SOON
            NavigationFlow.BORROWING_READY -> BorrowingStringKey.READY
            NavigationFlow.BORROWING_FEE_OWED -> BorrowingStringKey.FEES_OWED
            NavigationFlow.BORROWING_HOLDS -> BorrowingStringKey.HOLDS
            NavigationFlow.BORROWING_IN_TRANSIT -> BorrowingStringKey.IN_TRANSIT
            NavigationFlow.BORROWING_NOT_YET_AVAILABLE -> BorrowingStringKey.NOT_YET_AVAILABLE
            NavigationFlow.BORROWING_OUT -> BorrowingStringKey.OUT
            NavigationFlow.BORROWING_SUSPENDED -> BorrowingStringKey.SUSPENDED
            NavigationFlow.BORROWING_INTERLIBRARY_LOANS -> BorrowingStringKey.INTERLIBRARY_LOANS
            NavigationFlow.BORROWING_MESSAGES -> BorrowingStringKey.MESSAGES
            NavigationFlow.BORROWING_SUGGESTED_PURCHASES -> BorrowingStringKey.SUGGESTED_PURCHASES
            else -> null
        }

        val url = if (customKey != null) {
            // A missing custom link becomes an empty string, not null, so it still passes through
            // buildUrl.
            getCustomLinkUrl(customKey.key) ?: ""
        } else {
            when (key) {
                // Shelf links always take the stored current user id and ignore the passed
                // arguments.
                NavigationFlow.SHELVES_DEFAULT -> NavigationHelper.buildUrl(this, ShelfStringKey.SHELVES.key, hashMapOf("userId" to sharedPreferenceStorage.currentUserId.toString()))
                NavigationFlow.SHELVES_FOR_LATER -> NavigationHelper.buildUrl(this, ShelfStringKey.FOR_LATER_SHELVES_LINK.key, hashMapOf("userId" to sharedPreferenceStorage.currentUserId.toString()))
                NavigationFlow.SHELVES_IN_PROGRESS -> NavigationHelper.buildUrl(this, ShelfStringKey.IN_PROGRESS_SHELVES_LINK.key, hashMapOf("userId" to sharedPreferenceStorage.currentUserId.toString()))
                NavigationFlow.SHELVES_COMPLETED -> NavigationHelper.buildUrl(this, ShelfStringKey.COMPLETED_SHELVES_LINK.key, hashMapOf("userId" to sharedPreferenceStorage.currentUserId.toString()))
                NavigationFlow.EVENTS -> NavigationHelper.buildUrl(this, EventStringKey.EVENTS_DETAIL.key, params)
                NavigationFlow.EVENTS_MORE -> getCustomLinkUrl(EventStringKey.EVENTS_MORE_INFO.key) ?: ""
                // A branch's "view all" events opens the events pages, as home's does.
                NavigationFlow.LOCATIONS -> getCustomLinkUrl(EventStringKey.EVENTS_MORE_INFO.key) ?: ""
                NavigationFlow.BIBS -> NavigationHelper.buildUrl(this, BibStringKey.BIB_PAGE.key, params)
                NavigationFlow.STAFF_LIST -> NavigationHelper.buildUrl(this, HomeKey.STAFF_LIST_SELECTED.key, params)
                NavigationFlow.LOCAL_EVENTS -> NavigationHelper.buildUrl(this, EventStringKey.LOCAL_EVENTS.key, params)
                NavigationFlow.BIB_AVAILABILITY -> NavigationHelper.buildUrl(this, SearchStringKey.BIB_AVAILABILITY.key, params)
                // This is null when library information is unavailable, which leaves urlLiveData
                // null.
                NavigationFlow.LEARN_MORE -> libraryInfoProvider.getLibraryInformation()?.learnMoreLink
                NavigationFlow.EVENTS_SEARCH -> NavigationHelper.buildUrl(this, EventStringKey.SEARCH_EVENTS.key, params)
                NavigationFlow.VISIT_WEBSITE -> libraryInfoProvider.getLibraryInformation()?.homeLink
                // The caller's "url" argument is used unchanged apart from buildUrl.
                NavigationFlow.WEB_CONTENT -> params["url"]
                else -> null
            }
        }

        // A null url from any branch sets urlLiveData to null rather than keeping the previous
        // address. LiveData.value must be set on the main thread, so loadUrl and updateTitle are
        // main-thread calls.
        urlLiveData.value = url?.let { NavigationHelper.buildUrl(it, libraryConfig) }
        state.value = WebPageState(urlLiveData.value)
    }

    /** The web view started showing the page at [address]. */
    fun showPage(address: String?) {
        state.value = WebPageState(address)
    }

    /** Runs the action once the WebView holds the current session's cookie. */
    fun runOnLazyCookieSync(action: () -> Unit) {
        cookieSyncEvent.value = Unit
        action()
    }

    /**
     * Logs in again with the account's credentials; the network client's cookie jar is the
     * WebView's, so the page gets the new session cookie.
     */
    fun injectCookie(username: String?, password: String?) {
        viewModelScope.launch { sessionManager.login(username, password, NavigationTransition.FROM_LIBRARY_CARD) }
    }

    /** Sends the page's address to the system's share sheet; nothing without an address. */
    fun launchShareIntent(context: Context, address: String?) {
        address ?: return
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, address)
        context.startActivity(Intent.createChooser(send, getString(StringKey.SHARE_TITLE.key)))
    }

    /** With several accounts, the chosen account's session is put into the WebView first. */
    fun initialize() {
        if (lazyWebViewEnabled.value) cookieSyncEvent.value = Unit
    }

    /** The page's login link: the saved account logs in again and the page reloads with its session. */
    suspend fun handleLogin() {
        sessionManager.refreshSession()
        urlLiveData.value = urlLiveData.value
    }
}

/** The page a web view shows. */
data class WebPageState(val webAddress: String?)
