/*
 * Builds the sections of the settings menu from user preferences, stored cards, feature toggles
 * and localized strings, then publishes them as LiveData for the fragment. getString and
 * getStringWithArgs resolve through the injected string provider by interface delegation.
 * Properties initialize in declaration order, and _sections runs buildSections during
 * construction. For that reason every field and lazy flag it reads is declared above it. Result
 * handlers rebuild the list through buildItems and post it to _items, and other getters expose the
 * injected services to them under their own names.
 */
package com.selsanex.ui.fragments.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selsanex.database.repositories.CardsDataSource
import com.selsanex.database.repositories.CardsRepository
import app.core.LogoutUtility
import app.crash.CrashReporter
import dagger.hilt.android.lifecycle.HiltViewModel
import app.banner.BannerTextSource
import extensions.getStringWithArgs
import app.localization.FeatureToggles
import app.localization.LibraryFeature
import app.localization.LocalizedStringProvider
import app.localization.LocalizedStrings
import app.session.UserSessionManager
import settings.SettingsNavigationTarget
import settings.SettingsRowData
import settings.SettingsRowType
import settings.SettingsSectionData
import settings.UserCard
import settings.SettingsTitleProvider
import settings.cardUrl
import settings.color
import settings.getHideCustomizeHomeScreen
import settings.getUserDisplayName
import settings.toFlow
import storage.UserPreferences
import app.strings.LocaleFormatter
import app.strings.SettingsStringKey
import utils.initialsFromName
import java.util.Locale
import javax.inject.Inject

@HiltViewModel
class SettingsViewModel @Inject constructor(
    stringProvider: LocalizedStringProvider,
    val userSessionManager: UserSessionManager,
    dismissActionFormatter: BannerTextSource,
    private val featureFlagProvider: FeatureToggles,
    private val sharedPreferenceStorage: UserPreferences,
    localeProvider: LocaleFormatter,
    authStateStore: CardsDataSource,
    private val appConfig: LogoutUtility,
    private val analyticsTracker: CrashReporter
) : LocalizedStrings by stringProvider, BannerTextSource by dismissActionFormatter,
    ViewModel() {
    /**
     * It is copied into a property above _sections so that buildSections can read it while the
     * object is still being constructed.
     */
    private val localeProvider: LocaleFormatter = localeProvider

    /**
     * The constructor receives CardsDataSource, but it is stored and exposed through the
     * CardsRepository type.
     */
    private val authStateStore: CardsRepository = authStateStore

    /**
     * Evaluated once on first read, so a later sign-in or sign-out does not change this value or
     * anything built from it.
     */
    val isSignedIn: Boolean by lazy {
        userSessionManager.isSignedIn()
    }

    private val customizeHomeEnabled: Boolean by lazy {
        !sharedPreferenceStorage.getHideCustomizeHomeScreen()
    }

    /**
     * True only with two or more authenticated cards. For example, one stored card gives false,
     * and the cards section is left out.
     */
    val canShowMultipleAccounts: Boolean by lazy {
        val cards = authStateStore.getAllAuthenticatedCards()
        cards.isNotEmpty() && cards.count() > 1
    }

    /**
     * Filled eagerly at construction, so it must stay after every field that buildSections reads.
     */
    private val _sections = MutableLiveData<List<SettingsSectionData>>(buildSections())
    val sections: LiveData<List<SettingsSectionData>> = _sections

    /** The section list the fragment's result handlers rebuild after a card or account switch. */
    val _items: MutableLiveData<List<SettingsSectionData>> get() = _sections

    /**
     * Builds a fresh list each time, but the lazy flags stay cached, so a rebuild keeps the same
     * card-section and customize-row choices.
     */
    fun buildItems(): List<SettingsSectionData> = buildSections()

    /** What the result handlers and click handlers read under their own names. */
    val cardsRepository: CardsRepository get() = authStateStore
    val sessionStore: UserPreferences get() = sharedPreferenceStorage
    val logger: CrashReporter get() = analyticsTracker
    val logoutUtility: LogoutUtility get() = appConfig
    val featureRepository: FeatureToggles get() = featureFlagProvider

    /** The general title for a visitor, "my settings" for a signed-in patron. */
    val showSettingsTitle: LiveData<Boolean> = MutableLiveData(!isSignedIn)

    fun titleFor(key: String): String = getString(key)

    /** The toolbar title the screen's binding shows. */
    @JvmField
    val title: LiveData<String> = MutableLiveData(SettingsTitleProvider(this).invoke())

    /**
     * The row label is the localized string for the key, and userCard is set only for the card
     * row.
     */
    private fun buildItem(key: SettingsStringKey, target: SettingsNavigationTarget, userCard: UserCard?) =
        SettingsRowData(getString(key.key), target, userCard)

    private fun buildSections(): List<SettingsSectionData> {
        var cardState = sharedPreferenceStorage
        // An absent display name becomes an empty name, and initials use the formatter's locale,
        // falling back to the device default.
        val name = cardState?.getUserDisplayName().orEmpty()
        val ini = name.initialsFromName(localeProvider.locale ?: Locale.getDefault())
        val color = cardState?.color.orEmpty()
        val memType = getString(SettingsStringKey.MANAGE_CARDS.key)
        val url = cardState?.cardUrl.orEmpty()
        val nameText = getStringWithArgs(SettingsStringKey.SIGNED_IN_ACCESSIBILITY_TEXT.key, mapOf("name" to name))
        val cardType = getString(SettingsStringKey.USER_CARD_ACCESSIBILITY_TEXT.key)
        // Screen readers hear the signed-in text followed by the card-type text, joined with a
        // single space.
        val nameAcce = "$nameText $cardType"
        val cardsSection = SettingsSectionData("", listOf(buildItem(SettingsStringKey.MANAGE_CARDS,
            SettingsNavigationTarget.ContactTarget, UserCard(ini, color, memType, url, nameAcce))), SettingsRowType.CARD)
        // takeIf yields null when the preferred-locations toggle is off, and listOfNotNull then
        // drops that row.
        val permissionsSection = SettingsSectionData("", listOfNotNull(
            buildItem(SettingsStringKey.ACCOUNT_SETTINGS, navigationTarget(SettingsStringKey.ACCOUNT_SETTINGS), null),
            buildItem(SettingsStringKey.PREFERRED_LOCATIONS, SettingsNavigationTarget.AccountSettingsTarget, null)
                .takeIf { featureFlagProvider.isFeatureEnabled(LibraryFeature.PREFERRED_LOCATIONS_EDIT) },
        ), SettingsRowType.ROWS
        )

        // The resulting order is cards, account, general, then a titled logout section with no
        // rows. For example, with one card, the toggle off and customize hidden, three sections
        // remain: one row, two rows, then logout.
        return listOfNotNull(
            if (canShowMultipleAccounts) cardsSection else null,
            permissionsSection,
            SettingsSectionData("", listOfNotNull(
            buildItem(SettingsStringKey.ABOUT_THIS_APP, SettingsNavigationTarget.HelpTarget, null),
                if (customizeHomeEnabled) buildItem(SettingsStringKey.CUSTOMIZE_HOME_SCREEN, SettingsNavigationTarget.CardTarget, null) else null,
                buildItem(SettingsStringKey.PROFILE_FEEDBACK, SettingsNavigationTarget.PrivacyTarget, null)),
                SettingsRowType.ROWS
            ),
            SettingsSectionData(getString(SettingsStringKey.PROFILE_LOGOUT.key), emptyList(), SettingsRowType.LOGOUT)
        )
    }

    // Keys with a navigation flow open it; all others fall back to the default target.
    private fun navigationTarget(key: SettingsStringKey): SettingsNavigationTarget {
        // In buildSections only ACCOUNT_SETTINGS comes here, so the third argument is true for
        // that call.
        val flow = key.toFlow()
        return if (flow != null) {
            SettingsNavigationTarget.WebViewTarget(key.key, flow, key == SettingsStringKey.ACCOUNT_SETTINGS)
        } else {
            SettingsNavigationTarget.TermsTarget
        }
    }
}
