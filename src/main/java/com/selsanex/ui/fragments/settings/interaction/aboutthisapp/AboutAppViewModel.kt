package com.selsanex.ui.fragments.settings.interaction.aboutthisapp

import app.settings.aboutapp.AboutAppHelpHtml
import app.settings.aboutapp.AboutAppTitle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.banner.BannerTextSource
import app.banner.BannerTextSourceImpl
import androidx.lifecycle.LiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import device.DeviceInfo
import app.localization.LocalizedStringProvider
import app.localization.LocalizedStrings
import provider.DeviceInfoProvider
import settings.SettingsFlowMapper
import settings.SettingsNavigationTarget
import settings.SettingsRowData
import app.strings.SettingsStringKey

/**
 * Supplies the About screen rows. String lookup and banner text are delegated to the injected
 * sources.
 */
@HiltViewModel
class AboutAppViewModel @Inject constructor(
    stringSource: LocalizedStringProvider,
    dismissSource: BannerTextSourceImpl,
    deviceInfoProvider: DeviceInfoProvider
) : ViewModel(), LocalizedStrings by stringSource, BannerTextSource by dismissSource {

    private val navigationHelper: DeviceInfo = deviceInfoProvider

    private val appInfoLazy = lazy(AboutAppTitle(this))

    private val helpLazy = lazy(AboutAppHelpHtml(this))

    /** The screen's title. */
    @JvmField val title: LiveData<Any> = MutableLiveData(appInfoLazy.value)

    /** The library's name, as the help page names it. */
    val libraryName: String get() = getLibraryFullName()

    /** The app, as the help page names it. */
    val appInfo: AppInfo get() = AppInfo(getAppName())

    /** The help page's HTML, built when the help row is first opened. */
    val helpText: LiveData<String> by lazy { MutableLiveData(helpLazy.value.toString()) }

    /**
     * Built once during construction, and the list order is the display order. Labels are resolved
     * here, so later string changes are not reflected until the view model is recreated.
     */
    val settingsItems = MutableLiveData(
        listOf(
            buildItem(SettingsStringKey.APP_VERSION, SettingsNavigationTarget.FeedbackTarget),
            buildItem(SettingsStringKey.HELP, SettingsNavigationTarget.AccessibilityTarget),
            buildItem(
                SettingsStringKey.TERMS_OF_SERVICE,
                resolveFlow(SettingsStringKey.TERMS_OF_SERVICE)
            ),
            buildItem(SettingsStringKey.PRIVACY, resolveFlow(SettingsStringKey.PRIVACY)),
            buildItem(
                SettingsStringKey.ACCESSIBILITY_STATEMENT,
                resolveFlow(SettingsStringKey.ACCESSIBILITY_STATEMENT)
            ),
            buildItem(SettingsStringKey.UNREGISTER_ACCOUNT, SettingsNavigationTarget.SupportTarget),
        )
    )

    /**
     * The row's label is the localized text for the key, resolved when the row is built.
     */
    fun buildItem(
        stringName: SettingsStringKey,
        navTarget: SettingsNavigationTarget
    ) = SettingsRowData(
        getString(stringName.key),
        navTarget,
        null
    )

    // Keys with a known settings flow open a web view; the rest fall back to a fixed target.
    fun resolveFlow(stringKey: SettingsStringKey): SettingsNavigationTarget =
        SettingsFlowMapper.toFlow(stringKey)?.let {
            SettingsNavigationTarget.WebViewTarget(
                stringKey.key,
                it,
                false
            )
        } ?: SettingsNavigationTarget.TermsTarget
}

/** What the About screen says of the app itself. */
data class AppInfo(val name: String)
