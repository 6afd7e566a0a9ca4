/*
 * Holds state that fragments share through the activity: a loading flag, a card-switch refresh
 * flag, a home reload event, and analytics. trackPageView and sendAnalyticsActionEvent both build
 * a payload from the stored encoded id and a client id, then log it through AnalyticsManager in
 * viewModelScope. trackPageView remembers the screen it logged, so each page view carries the
 * screen logged before it, starting from SPLASH. The client id is created when first needed and
 * saved to preferences, so later events reuse it.
 */
package com.selsanex.ui.fragments.shared

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsOrganizationProvider
import app.analytics.AnalyticsProductProvider
import app.analytics.NullAnalyticsSupplier
import com.bc.analytics.AnalyticsManager
import com.bc.analytics.helpers.AnalyticsEnvironment
import com.selsanex.core.datamodels.AnalyticsEvent
import com.selsanex.core.datamodels.AnalyticsEventNameOneOf
import com.selsanex.core.datamodels.AnalyticsEventPayload
import com.selsanex.core.datamodels.AnalyticsOrganization
import com.selsanex.core.datamodels.AnalyticsProduct
import com.selsanex.core.datamodels.AnalyticsProductId
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.core.datamodels.AnalyticsScreenView
import com.selsanex.core.datamodels.GAModel
import com.selsanex.core.datamodels.anyToNotNullMap
import com.selsanex.core.datamodels.asMap
import com.selsanex.core.datamodels.toMap
import com.selsanex.core.helpers.qahelpers.Environment
import app.core.Event
import app.core.LibraryInformationHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import storage.UserPreferences
import com.selsanex.core.helpers.AnalyticsTransition
import java.util.Random
import javax.inject.Inject

@HiltViewModel
class SharedViewModel @Inject constructor(
    private val sharedPreferenceStorage: UserPreferences,
    val analyticsManager: AnalyticsManager,
    libraryInfoProvider: LibraryInformationHolder
) : ViewModel() {

    val libraryInfoProvider: LibraryInformationHolder = libraryInfoProvider

    private val _loadingState: MutableLiveData<Boolean> = MutableLiveData()
    val loadingState: LiveData<Boolean> = _loadingState

    /** Set when the home screen must reload (customization saved, filters applied). */
    val homeCustomizationUpdated: MutableLiveData<Event<Boolean>> = MutableLiveData()
    /**
     * This is the same LiveData instance as homeCustomizationUpdated, typed read-only for
     * observers; writers go through the mutable property.
     */
    val events: LiveData<Event<Boolean>> = homeCustomizationUpdated

    private val _refresh: MutableLiveData<Boolean> = MutableLiveData()

    /** True after the active library card changed: screens showing account data reload. */
    val refresh: LiveData<Boolean> = _refresh

    /**
     * This starts at SPLASH, so the first page view reports SPLASH as the previous screen. Only
     * trackPageView updates it; action events do not.
     */
    private var currentScreen: AnalyticsScreenName = AnalyticsScreenName.SPLASH

    val sessionStart: Long? by lazy {
        analyticsSupplier() as Long?
    }

    val analyticsProduct: Lazy<AnalyticsProduct> = lazy {
        AnalyticsProductProvider() as AnalyticsProduct
    }

    val analyticsOrganization: Lazy<AnalyticsOrganization> = lazy {
        AnalyticsOrganizationProvider(this)() as AnalyticsOrganization
    }

    val analyticsSupplier by lazy {
        NullAnalyticsSupplier(this)
    }

    /** Milliseconds the user has engaged with the app, as stored by the main activity. */
    fun engagementTime(): Long? = sharedPreferenceStorage.engagementTime

    /**
     * LiveData setValue must be called on the main thread, and it notifies observers even when the
     * same value is set again.
     */
    fun setCardSwitched(switched: Boolean) {
        _refresh.value = switched
    }

    fun setLoading(state: Boolean) {
        _loadingState.value = state
    }

    // Client id in the "GA1.1.<number>.<seconds>" format, created and stored on first use
    private val gaClientId: String
        get() = if (sharedPreferenceStorage.gaIds.isNullOrEmpty()) {
            // Worked example: at 5_000_123_456 ms, seconds is 5_000_123. The remainder mod 1e9 is
            // 123_456, times 1000 gives 123_456_000, and a random 789 makes 123_456_789, so the id
            // is "GA1.1.123456789.5000123".
            val secondsSinceEpoch = System.currentTimeMillis() / 1000
            val clientNumber = (System.currentTimeMillis() % 1_000_000_000) * 1000 + Random().nextInt(1000)
            val clientIdValue = "GA1.1.$clientNumber.$secondsSinceEpoch"
            GAModel(gaId = clientIdValue).also {
                if (null == sharedPreferenceStorage.gaIds) {
                    sharedPreferenceStorage.gaIds = emptyList()
                }
                // Only the new id is kept in the stored list, so the next read takes the else
                // branch and returns it.
                sharedPreferenceStorage.gaIds = listOf(it)
            }
            clientIdValue
        } else {
            // This reads the first stored entry and falls back to an empty string if that entry
            // has no gaId.
            sharedPreferenceStorage.gaIds?.firstOrNull()?.gaId ?: ""
        }

    fun trackPageView(page: AnalyticsScreenName, pageId: AnalyticsTransition? = null, pageSuffix: String? = null) {
        val pageLocation = "/" + page.pageLocationPath(pageId, pageSuffix)
        val eventName = AnalyticsEventNameOneOf.PAGE_VIEW
        // This is read before currentScreen is reassigned at the end, so the event reports the
        // screen logged before this one.
        val previousScreen = currentScreen
        val session = sharedPreferenceStorage.encodedId
        val userType = sharedPreferenceStorage.userType
        val clientId = gaClientId
        val product = AnalyticsProduct(AnalyticsProductId.APPS_ANDROID.value, "2.10.1")
        // When library information is missing, an empty domain is used.
        val organization = AnalyticsOrganization(libraryInfoProvider.getLibraryInformation()?.domain ?: "")
        val screenView = AnalyticsScreenView(
            pageLocation,
            previousScreen.toString(),
            page.getTitle(),
            false,
            userType,
            organization.subdomain,
            product.product_id,
            product.product_version,
            "1"
        )
        // The payload carries a single event, named PAGE_VIEW, whose parameters are the screen
        // view converted to a map.
        val payload = AnalyticsEventPayload(
            clientId,
            session,
            listOf(AnalyticsEvent(eventName.toString(), screenView.asMap().anyToNotNullMap()).toMap())
        )

        val type = when (sharedPreferenceStorage.selectedEnvironment) {
            Environment.DEMO -> AnalyticsEnvironment.LIVE
            else -> AnalyticsEnvironment.LIVE
        }

        // Logging runs asynchronously, so this method returns at once, and a pending log is
        // cancelled if the view model is cleared. currentScreen is updated without waiting for the
        // log.
        viewModelScope.launch {
            analyticsManager.log(payload.toMap(), type)
        }
        currentScreen = page
    }

    /**
     * Sends a caller-built event unchanged, with the same session and client id that page views
     * use. currentScreen is left untouched.
     */
    fun sendAnalyticsActionEvent(event: AnalyticsEvent) {

        val session = sharedPreferenceStorage.encodedId
        val clientId = gaClientId
        val payload = AnalyticsEventPayload(clientId, session, listOf(event.toMap()))

        val type = when (sharedPreferenceStorage.selectedEnvironment) {
            Environment.DEMO -> AnalyticsEnvironment.LIVE
            else -> AnalyticsEnvironment.LIVE
        }

        viewModelScope.launch {
            analyticsManager.log(payload.toMap(), type)
        }
    }
}
