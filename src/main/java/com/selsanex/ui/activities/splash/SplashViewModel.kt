/*
 * Runs a splash screen: construction does root checks, stores whether the device looks
 * compromised, pins the environment settings and adds splashState as a source of navigation
 * through a ViewStateObserver that is given refresh. refresh calls fetchOutcome, which checks
 * whether the library app is available, reconciles the multi-account state, refreshes the session
 * and picks the main or onboarding flow. Each result becomes a ViewState in splashState, which
 * stateLiveData maps for the view. Errors are kept in errorMetadata so onClick can open the
 * library website or retry, and app-update callbacks drive the same state.
 */
package com.selsanex.ui.activities.splash

import android.os.Build
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.barcode.NavigationHelper
import com.selsanex.database.repositories.CardsDataSource
import com.selsanex.database.repositories.CardsRepository
import app.core.AppNameProvider
import app.core.Event
import app.core.JailbreakStatus
import app.core.LibraryInformationHolder
import app.core.LibraryInformationHolderImpl
import app.core.ViewState
import app.crash.CrashReporter
import app.localization.FeatureToggles
import app.localization.GlobalSettingsProvider
import app.localization.LibraryFeature
import app.localization.LocalizedStringProvider
import app.localization.LocalizedStrings
import app.main.binding.ViewStateObserver
import app.network.AddCardResult
import app.network.ApiFailure
import app.resources.AppNameProviderImpl
import app.security.RootChecks
import app.session.UserSessionManager
import app.splash.DeviceNonComplaintMessage
import app.splash.DeviceNonComplaintTitle
import app.splash.OkayLabel
import app.splash.SplashMessage
import app.splash.SplashNavigation
import app.splash.StateMapper
import app.strings.CommonStringKey
import app.strings.ErrorStringKey
import app.update.AppUpdateListener
import app.update.AppUpdateResult
import app.update.UpdateErrorType
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.helpers.qahelpers.Environment
import com.selsanex.surreypl.R
import com.selsanex.ui.viewhelpers.bindingadapters.ClickAction
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import javax.inject.Inject
import kotlinx.coroutines.launch
import storage.CredentialStore
import storage.CredentialStoreImpl
import storage.ToggleState
import storage.UserPreferences

/**
 * Hilt injects every dependency; several constructor parameters are kept only through the
 * narrower-typed fields below.
 */
@HiltViewModel
class SplashViewModel @Inject internal constructor(
    val globalSettingsProvider: GlobalSettingsProvider,
    private val userSessionManager: UserSessionManager,
    appNameProvider: AppNameProviderImpl,
    libraryInfoRepository: LibraryInformationHolder,
    jailbreakStatus: JailbreakStatus,
    private val analyticsTracker: CrashReporter,
    private val sharedPreferenceStorage: UserPreferences,
    private val featureFlagProvider: FeatureToggles,
    multiAccountHandler: CredentialStore,
    appUpdateChecker: CardsDataSource,
    localizedStrings: LocalizedStringProvider
) : ViewModel(),
    LocalizedStrings by localizedStrings,
    AppUpdateListener,
    ClickAction {

    /**
     * Constructor parameters re-stored under interface types; appUpdateChecker is used only by
     * checkForMultiAccountState to count stored cards.
     */
    val appNameProvider: AppNameProvider = appNameProvider
    private val libraryInfoRepository: LibraryInformationHolder = libraryInfoRepository
    private val multiAccountHandler: CredentialStore = multiAccountHandler
    private val appUpdateChecker: CardsRepository = appUpdateChecker

    /**
     * Texts for the rooted-device dialog, built from the same localized strings provider this
     * class delegates to.
     */
    @JvmField val rootedDialogTitle = lazy(DeviceNonComplaintTitle(stringsSource = localizedStrings))
    @JvmField val rootedDialogMessage = lazy(DeviceNonComplaintMessage(stringsSource = localizedStrings))
    @JvmField val rootedDialogButton = lazy(OkayLabel(stringsSource = localizedStrings))

    /**
     * Starts as ViewState.Empty; stateLiveData maps every later value through a StateMapper keyed
     * on this class.
     */
    private val splashState = MutableLiveData<ViewState<SplashNavigation>>(ViewState.Empty)
    @JvmField
    val stateLiveData = splashState.map(StateMapper(this::class))

    /**
     * Set directly by onClick for external links, and also fed from splashState through the source
     * added in the first init block.
     */
    private val mutableNavigation = MediatorLiveData<Event<SplashNavigation>>()
    val navigation: MediatorLiveData<Event<SplashNavigation>> get() = mutableNavigation

    /**
     * Written once in init; refresh loads only when this is exactly false, so true or an unset
     * null blocks loading.
     */
    private val isDeviceCompromised = MutableLiveData<Boolean>()
    val deviceCompromised: MutableLiveData<Boolean> get() = isDeviceCompromised

    /**
     * Written only when refresh gets an error outcome; onClick reads it to choose between opening
     * a website and retrying.
     */
    private val errorMetadata = MutableLiveData<SplashMessage?>()

    private companion object {
        // Order matters: availability is checked first and any problem returns an Error before
        // cards or the session are touched; only then are multi-account state and session
        // refreshed.
        private suspend fun fetchOutcome(model: SplashViewModel): Outcome<SplashNavigation, SplashMessage> {
            var message =
                when (val siteDisabledFailure = model.libraryInfoRepository.reset()) {
                    is ApiFailure.SiteDisabled -> SplashMessage.AppDisabled(
                        siteDisabledFailure.metadata.fullName,
                        siteDisabledFailure.metadata.homeLink
                    )

                    is ApiFailure.GenericError -> SplashMessage.GenericError(siteDisabledFailure.value)
                    is ApiFailure.MaintenanceError -> SplashMessage.MaintenanceError(siteDisabledFailure.value)
                    // No failure from reset; the app can still be off in the stored library
                    // information, which also yields AppDisabled, while null information lets
                    // loading go on.
                    null -> {
                        val libraryInformation = model.libraryInfoRepository.getLibraryInformation()
                        when {
                            libraryInformation != null && !libraryInformation.isAppsEnabled -> SplashMessage.AppDisabled(
                                libraryInformation.fullName,
                                libraryInformation.homeLink
                            )
                            else -> null
                        }
                    }
                }

            // Any message stops here, so checkForMultiAccountState and refreshSession do not run
            // for a disabled or failing library.
            if (message != null) {
                return Outcome.Error(message)
            }

            // Runs before the session refresh, so extra cards may already be cleared when the
            // session is refreshed.
            model.checkForMultiAccountState()

            val result = model.userSessionManager.refreshSession()
            val flow = if ((result is AddCardResult.Success)) {
                SplashNavigation.MainFlow
            } else {
                // Every non-Success result goes to onboarding. Only an Error is tracked, under its
                // message.
                if (result is AddCardResult.Error) {
                    result.value.message.also { action ->
                        model.analyticsTracker.track(action = action, config = mapOf("Action" to "automated"))
                    }
                }

                SplashNavigation.OnboardingFlow
            }

            return Outcome.Success(flow)

        }
    }

    init {
        // Root detection: system flags, test-keys build tags, known su binaries and `which su`.
        val deviceComputed = RootChecks.hasSystemFlag()
        val rootFiles = listOf(
            "/system/app/Superuser.apk",
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su",
            "/su/bin/su"
        )
        // When hasSystemFlag returns true the remaining checks are skipped and hasRoot stays
        // false.
        var hasRoot = false;
        if (!deviceComputed) {
            // Short-circuits in order: debug flag, then a test-keys build tag (a null Build.TAGS
            // counts as false), then any listed su path that exists.
            hasRoot = RootChecks.hasDebugFlag() ||
                Build.TAGS?.contains("test-keys") == true ||
                rootFiles.any { File(it).exists() }
            if (!hasRoot) {
                var process: Process? = null
                try {
                    // Asks which to locate su; any output line counts as found, while no output or
                    // any Throwable, such as a missing which binary, counts as not rooted.
                    process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
                    hasRoot = BufferedReader(InputStreamReader(process.inputStream)).readLine() != null
                } catch (e: Throwable) {
                    hasRoot = false
                } finally {
                    // Destroyed in finally so the child process ends on both success and failure.
                    process?.destroy()
                }
            }
        }
        // Set synchronously before the navigation source is added, so any refresh the observer
        // triggers sees the computed status.
        isDeviceCompromised.value = hasRoot
        if (hasRoot) {
            // Reports the jailbreak tag only when one of the checks found root.
            analyticsTracker.reportJailbreak(jailbreakStatus.tag)
        }
        navigation.addSource(splashState, ViewStateObserver(navigation) { refresh() })
    }

    init {
        // The subject is a fixed literal, so the else branch runs: each construction writes PROD
        // and the surrey library identifier into preferences.
        when ("surrey") {
            "universal" -> {

            }
            else -> {
                sharedPreferenceStorage.selectedEnvironment = Environment.PROD
                sharedPreferenceStorage.selectedLibraryIdentifier = "surrey"
            }
        }
        globalSettingsProvider.getSettings()
    }

    /**
     * AppDisabled with a link emits an External navigation event; AppDisabled without a link does
     * nothing; any other message, or null before the first error, retries via refresh.
     */
    override fun onClick() {
        when (val it = errorMetadata.value) {
            is SplashMessage.AppDisabled -> {
                if (it.websiteLink != null) {
                    navigation.value = Event(SplashNavigation.External(it.websiteLink))
                }
            }

            else -> refresh()
        }
    }

    /**
     * Idle shows loading, Completed or InProgress loads, a Failed with UPDATE_PREVENTED shows a
     * blocking message and any other failure loads anyway; other states are ignored.
     */
    override fun onUpdateStateChanged(state: AppUpdateResult) {
        if (state == AppUpdateResult.Idle) {
            splashState.value = ViewState.Loading
        } else if (state == AppUpdateResult.Completed || state == AppUpdateResult.InProgress) {
            refresh()
        } else if (state is AppUpdateResult.Failed) {
            if (state.error == UpdateErrorType.UPDATE_PREVENTED) {
                // Fills the appName placeholder of the update-required string; the button has no
                // tooltip, unlike refresh's error buttons.
                val s = NavigationHelper.formatString(this, ErrorStringKey.APP_UPDATE_REQUIRED.key,mapOf("appName" to appNameProvider.getAppName()))
                splashState.value = ViewState.ActionButton(
                    label = s,
                    iconRes = R.drawable.ic_error_alert
                )
            } else {
                refresh()
            }
        }
    }

    /**
     * Example: feature was ENABLED last time and is now off with 3 stored cards, so all
     * credentials are cleared and the state becomes DISABLED; with 1 card nothing is cleared but
     * the state still becomes DISABLED. Feature on always records ENABLED, and feature off with no
     * earlier ENABLED changes nothing.
     */
    suspend fun checkForMultiAccountState() {
        if (!featureFlagProvider.isFeatureEnabled(LibraryFeature.MULTIPLE_ACCOUNTS)
            && sharedPreferenceStorage.previousMultiAccountState == ToggleState.ENABLED
        ) {
            // Clearing happens only when more than one card exists, since a single card is still
            // valid without multiple accounts.
            if (appUpdateChecker.getAllCardsCoroutine().size > 1) multiAccountHandler.clearAll.invoke()
            sharedPreferenceStorage.previousMultiAccountState = ToggleState.DISABLED
        } else if (featureFlagProvider.isFeatureEnabled(LibraryFeature.MULTIPLE_ACCOUNTS)) {
            sharedPreferenceStorage.previousMultiAccountState = ToggleState.ENABLED
        }
    }

    /**
     * Loading is set synchronously before the coroutine starts; SuccessWithNoResponseBody leaves
     * the state at Loading.
     */
    private fun refresh() {
        if(deviceCompromised.value == false) {
            splashState.value = ViewState.Loading
            viewModelScope.launch {
                when (val outcome = fetchOutcome(this@SplashViewModel)) {
                    is Outcome.Success -> splashState.value = ViewState.Success(outcome.value)
                    is Outcome.SuccessWithNoResponseBody -> Unit
                    is Outcome.Error -> {
                        // Stored before the state changes so a click on the resulting button sees
                        // this error.
                        errorMetadata.value = outcome.value
                        when (val it = outcome.value) {
                            is SplashMessage.MaintenanceError -> {
                                // Maintenance errors get the title as content description and no
                                // tooltip.
                                val title = it.resolveTitle(this@SplashViewModel)
                                splashState.value = ViewState.ActionButton(
                                    label = it.resolveMessage(this@SplashViewModel),
                                    iconRes = R.drawable.ic_error_alert,
                                    contentDescription = title,
                                    tooltip = null
                                )
                            }

                            else -> {
                                val title = it.resolveTitle(this@SplashViewModel)
                                // AppDisabled uses the visit-website label and hand-wave icon;
                                // every other error uses the refresh label and alert icon,
                                // matching what onClick does for that message.
                                val actionText = getString(
                                    when (it) {
                                        is SplashMessage.AppDisabled -> CommonStringKey.VISIT_WEBSITE.key
                                        else -> ErrorStringKey.REFRESH_BUTTON.key
                                    }
                                )
                                val actionIcon = when (it) {
                                    is SplashMessage.AppDisabled -> R.drawable.ic_hand_wave
                                    else -> R.drawable.ic_error_alert
                                }
                                splashState.value = ViewState.ActionButton(
                                    label = it.resolveMessage(this@SplashViewModel),
                                    iconRes = actionIcon,
                                    contentDescription = title,
                                    tooltip = actionText
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
