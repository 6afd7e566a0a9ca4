/*
 * Holds the state of the unregister screen as LiveData and lazily built values. Most lazy fields
 * are built by provider objects that receive this view model, so their work runs on first read
 * rather than at construction. Localized strings and banner text are delegated to the injected
 * implementations. loadingState and errorMessage are what the fragment observes, and startLoading
 * and failWith turn loading on and off.
 */
package com.selsanex.ui.fragments.settings.interaction.unregisteraccount

import app.account.unregister.UnregisterAccountManagerImpl
import androidx.lifecycle.MutableLiveData
import app.banner.BannerTextSource
import app.banner.BannerTextSourceImpl
import androidx.lifecycle.viewModelScope
import com.selsanex.database.repositories.CardsRepository
import com.bc.analytics.AnalyticsManager
import com.selsanex.ui.fragments.shared.BaseViewModel
import app.core.LibraryInformationHolder
import app.core.ViewState
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import app.settings.unregister.InitialsProvider
import app.localization.FeatureToggles
import app.localization.LocalizedStringProvider
import app.localization.LocalizedStrings
import settings.UserCard
import app.network.UnregisterAccountManager as ResourceProvider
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
import app.settings.unregister.loadUserInformation
import app.util.Preconditions
import javax.inject.Inject

@HiltViewModel
class UnregisterAccountViewModel @Inject constructor(
    sharedPreferenceStorage: UserPreferences,
    val stringResolver: LocalizedStringProvider,
    dismissActionResolver: BannerTextSourceImpl,
    val userSessionManager: UserSessionManager,
    resourceProvider: UnregisterAccountManagerImpl,
    authRepository: CardsRepository,
    val featureFlagProvider: FeatureToggles,
    libraryInformationHolder: LibraryInformationHolder,
    bcAnalyticsManager: AnalyticsManager
) : BaseViewModel(authRepository, stringResolver, sharedPreferenceStorage), LocalizedStrings by stringResolver,
    BannerTextSource by dismissActionResolver {

    /**
     * The constructor arguments are kept under narrower interface types, so the rest of the class
     * only sees ResourceProvider and CardsRepository.
     */
    val resourceProvider: ResourceProvider = resourceProvider
    val authRepository: CardsRepository = authRepository

    private val switchStateMutable: MutableLiveData<String> = MutableLiveData<String>().also {
        Preconditions.initialize(it, InitialsProvider(this))
    }

    private val isEnabledMutable: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Exposes the same object as isEnabledMutable, still typed as mutable, so any holder can write
     * to it.
     */
    val isEnabled: MutableLiveData<Boolean> = isEnabledMutable

    val eventsMutable: MutableLiveData<UserCard> = MutableLiveData()
    @JvmField val events: MutableLiveData<UserCard> = eventsMutable

    /**
     * lazy takes each provider as its initializer, so the provider runs on the first read of value
     * and the result is cached. These fields hold the Lazy itself, while the by lazy ones read as
     * plain values.
     */
    @JvmField val privacyStatementFlow = lazy(PrivacyStatementFlow(this))
    @JvmField val unregisterStatementFlow = lazy(UnregisterStatementFlow(this))
    val isLibraryCardChecked by lazy(SwitchStateProvider(this))
    @JvmField val accountSwitchFlow = lazy(AccountSwitchFlow(this))
    val isCardSwitched by lazy(DismissStateProvider(this))
    /**
     * Read in init below, so this provider runs during construction, unlike the others.
     */
    @JvmField val shouldAutoRefresh: Lazy<Boolean> = lazy(MultipleAccountsProvider(this))
    @JvmField val cardSwitchFlow = lazy(ButtonTextProvider(this))
    @JvmField val libraryCardFlow = lazy(LibraryCardFlow(this))
    @JvmField val userCardFlow = lazy(UserCardStateProvider(this))
    val hasSelectedToDeleteCard by lazy(UserCardFlow(this))

    private val errorMessageMutable: MutableLiveData<String> = MutableLiveData()
    val errorMessage = errorMessageMutable

    /** True while the card or the removal of the account is loading. */
    val loadingState = MutableLiveData(false)

    /** The removal of the account: Loading while it runs, then Success, or Error with its message. */
    val dismissEvents = MutableLiveData<ViewState<Boolean>>(ViewState.Idle)

    /**
     * Kotlin runs property initializers and init blocks in source order. loadingState is declared
     * above this block, so startLoading finds it set; moving this block higher would hit a null
     * field.
     */
    init {
        if (shouldAutoRefresh.value) {
            startLoading()
            // Launched in viewModelScope, which is cancelled when the view model is cleared.
            viewModelScope.launch { loadUserInformation(this@UnregisterAccountViewModel) }
        }
    }

    /** The text of a button, from the library's strings. */
    fun getButtonText(key: String): String = getString(key)

    /** Another card or account setting was chosen: the card shown is about to be reloaded. */
    fun onSettingChanged() = startLoading()

    /**
     * Setting value must happen on the main thread; LiveData throws if it is set from any other
     * thread.
     */
    fun startLoading() {
        loadingState.value = true
    }

    /** Shows [message] as the error and ends the loading. */
    fun failWith(message: String) {
        // The message is set before loading turns false, so active observers of both fields see
        // the error first.
        errorMessageMutable.value = message
        loadingState.value = false
    }
}
