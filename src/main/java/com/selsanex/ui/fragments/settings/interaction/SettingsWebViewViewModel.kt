/*
 * Holds the settings web page's state as LiveData and maps a settings flow to the URL to open. A
 * flow picks a string key, the key is looked up through the delegated custom links, and a hit is
 * built into the final URL with the locale formatter, while a miss yields an empty string. String
 * lookups, custom links, banner text and URL filtering are delegated to the injected
 * implementations. The account URL and the multiple-accounts flag are lazies that are computed
 * once, when the fragment first reads them.
 */
package com.selsanex.ui.fragments.settings.interaction

import androidx.lifecycle.MutableLiveData
import app.barcode.NavigationHelper
import app.core.IllUrlFilter
import app.core.IllUrlFilterImpl
import app.core.LibraryInformationHolder
import app.localization.CustomLinks
import app.localization.DefaultCustomLinks
import app.localization.FeatureToggles
import app.localization.LocalizedStringProvider
import app.localization.LocalizedStrings
import app.session.UserSessionManager
import app.settings.nav.MultipleAccountsAction
import app.settings.nav.SessionUrlProvider
import app.strings.LocaleFormatter
import app.strings.SettingsStringKey
import app.auth.AuthTokenStore
import app.banner.BannerTextSource
import app.banner.BannerTextSourceImpl
import com.bc.analytics.AnalyticsManager
import com.selsanex.ui.fragments.shared.BaseViewModel
import com.selsanex.ui.viewhelpers.SettingsNavigationFlow
import com.selsanex.database.repositories.CardsDataSource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import storage.UserPreferences

@HiltViewModel
class SettingsWebViewViewModel @Inject constructor(
    accountDelegate: LocalizedStringProvider,
    libraryDelegate : DefaultCustomLinks,
    val configDelegate : AuthTokenStore,
    numberFormatSettings : LocaleFormatter,
    val sessionManager : UserSessionManager,
    dismissDelegate: BannerTextSourceImpl,
    sharedPreferenceStorage: UserPreferences,
    featureFlagProvider: FeatureToggles,
    // BASE
    dataSource: CardsDataSource,
    // URI
    uriFilter: IllUrlFilterImpl,
    // LINK
    libraryInformationHolder : LibraryInformationHolder,
    // Analytics
    analyticsManager: AnalyticsManager
) : BaseViewModel(dataSource, accountDelegate, sharedPreferenceStorage), LocalizedStrings by accountDelegate, CustomLinks by libraryDelegate, BannerTextSource by dismissDelegate, IllUrlFilter by uriFilter {

    /**
     * Passed to NavigationHelper.buildUrl to build settings URLs.
     */
    private val urlBuilder: LocaleFormatter = numberFormatSettings
    /**
     * Starts as true, so the view shows loading before the first page event.
     */
    val loading = MutableLiveData(true)
    val title = MutableLiveData<String>()
    val pageUrl = MutableLiveData<String>() // For HTML content
    val navigationUrl = MutableLiveData<String>()
    /**
     * Exposed so the fragment can hand it to the deep-link web client.
     */
    val linkDelegate: LibraryInformationHolder = libraryInformationHolder

    /**
     * A key with no custom link gives "", and so does every flow without a mapping in
     * loadUrlForFlow.
     */
    fun getSettingsUrl(link: SettingsStringKey): String {
        val url = getCustomLinkUrl(link.key)
        return if (url != null) NavigationHelper.buildUrl(url, urlBuilder) else ""
    }

    /**
     * Always overwrites navigationUrl, even with "", and as a LiveData setValue it must be called
     * on the main thread.
     */
    fun loadUrlForFlow(key: SettingsNavigationFlow) {
        val url: String = when (key) {
            SettingsNavigationFlow.SETTINGS_TERMS_OF_SERVICE -> getSettingsUrl(SettingsStringKey.TERMS_OF_SERVICE_URL)
            SettingsNavigationFlow.SETTINGS_PRIVACY -> getSettingsUrl(SettingsStringKey.PRIVACY_URL)
            SettingsNavigationFlow.SETTINGS_ACCESSIBILITY -> getSettingsUrl(SettingsStringKey.ACCESSIBILITY_STATEMENT_URL)
            SettingsNavigationFlow.SETTINGS_ACCOUNT_SETTINGS -> getSettingsUrl(SettingsStringKey.ACCOUNT_SETTINGS_URL)
            SettingsNavigationFlow.SETTINGS_SUGGEST_FOR_PURCHASE -> getSettingsUrl(SettingsStringKey.SUGGESTED_PURCHASES)
            else -> ""
        }
        navigationUrl.value = url
    }

    /**
     * Uses the default synchronized lazy, so the URL is read once per view model and later session
     * changes are not picked up.
     */
    val lazyAccountUrl: Lazy<String> = lazy(SessionUrlProvider(this))

    /**
     * Evaluated once with the feature toggles given at construction.
     */
    val featureFlags: Lazy<Boolean> = lazy(MultipleAccountsAction(featureFlagProvider))
}
