package com.selsanex.ui.fragments.settings.interaction.unregisteraccount

import app.account.unregister.UnregisterAccountManagerImpl
import androidx.lifecycle.v_2
import banner.BannerTextSource
import banner.BannerTextSourceImpl
import cards.CardsDataSource
import cards.CardsRepository
import com.bc.analytics.AnalyticsManager
import com.selsanex.ui.fragments.shared.BaseViewModel
import app.core.LibraryInformationHolderImpl
import app.core.ViewState
import coroutines.CoroutineLauncher
import extensions.StringUtils
import app.settings.unregister.InitialsProvider
import app.localization.FeatureToggles
import app.localization.LocalizedStringProvider
import app.localization.LocalizedStrings
import settings.UserCard
import network.ResourceProvider
import app.session.UserSessionManager
import storage.UserPreferences
import unregister.AccountSwitchFlow
import app.settings.unregister.ButtonTextProvider
import unregister.DismissStateProvider
import unregister.LibraryCardFlow
import app.settings.unregister.MultipleAccountsProvider
import unregister.PrivacyStatementFlow
import unregister.SwitchStateProvider
import unregister.UnregisterStatementFlow
import unregister.UserCardFlow
import unregister.UserCardStateProvider
import app.settings.unregister.UserInfoLoadingCoroutine
import util.Preconditions

/**
 * Calls to LocalizedStrings and BannerTextSource members are forwarded to stringResolver and
 * dismissActionResolver.
 */
class UnregisterAccountViewModel(
    private val sharedPreferenceStorage: UserPreferences,
    stringResolver: LocalizedStringProvider,
    dismissActionResolver: BannerTextSourceImpl,
    private val userSessionManager: UserSessionManager,
    resourceProvider: UnregisterAccountManagerImpl,
    authRepository: CardsRepository,
    private val featureFlagProvider: FeatureToggles,
    libraryInformationHolder: LibraryInformationHolderImpl,
    bcAnalyticsManager: AnalyticsManager
) : BaseViewModel(authRepository, stringResolver, sharedPreferenceStorage), LocalizedStrings by stringResolver,
    BannerTextSource by dismissActionResolver {

    /**
     * The constructor arguments are kept under narrower interface types, so the rest of the class
     * only sees ResourceProvider and CardsDataSource.
     */
    private val resourceProvider: ResourceProvider = resourceProvider
    private val authRepository: CardsDataSource = authRepository

    private val switchStateMutable: v_2<ViewState<Boolean>> = v_2<ViewState<Boolean>>().also {
        Preconditions.initialize(it, InitialsProvider())
    }

    private val isEnabledMutable: v_2<Boolean> = v_2()
    val isEnabled: v_2<Boolean> = isEnabledMutable

    private val eventsMutable: v_2<UserCard> = v_2()
    val events: v_2<UserCard> = eventsMutable

    /**
     * Each of these is built on first access rather than at construction. Its provider receives
     * this view model and can read properties declared above it.
     */
    val privacyStatementFlow by lazy(PrivacyStatementFlow(this))
    val unregisterStatementFlow by lazy(UnregisterStatementFlow(this))
    val isLibraryCardChecked by lazy(SwitchStateProvider(this))
    val accountSwitchEnabled by lazy(AccountSwitchFlow(this))
    val isCardSwitched by lazy(DismissStateProvider(this))
    val shouldAutoRefresh: Boolean by lazy(MultipleAccountsProvider(this))
    private val cardSwitchFlow by lazy(ButtonTextProvider(this))
    private val libraryCardFlow by lazy(LibraryCardFlow(this))
    private val userCardFlow by lazy(UserCardStateProvider(this))
    val hasSelectedToDeleteCard by lazy(UserCardFlow(this))

    private val errorMessageMutable: v_2<String> = v_2()
    val errorMessage = errorMessageMutable

    /**
     * This block must stay after every property. shouldAutoRefresh is first read here, and its
     * delegate would still be null if this ran earlier.
     */
    init {
        if (shouldAutoRefresh) {
            // Called before the launch, so it always precedes the coroutine's work.
            startLoading()
            CoroutineLauncher.launch(StringUtils.viewModelScope(this), null, UserInfoLoadingCoroutine(this))
        }
    }
}
