/*
 * Supplies the texts the version screen binds to, and forwards BannerTextSource calls to the
 * injected BannerTextSourceImpl. Each text is computed once, while the view model is built, from
 * localized labels and the installed package's version name and code. The texts are held in
 * LiveData that nothing here updates later.
 */
package com.selsanex.ui.fragments.settings.interaction.version

import androidx.lifecycle.ViewModel
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.banner.BannerTextSource
import app.banner.BannerTextSourceImpl
import app.strings.SettingsStringKey
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import app.localization.LocalizedStringProvider

@HiltViewModel
class AppVersionViewModel @Inject constructor(
    @ApplicationContext context: Context,
    stringProvider: LocalizedStringProvider,
    bannerRepository: BannerTextSourceImpl
) : ViewModel(), BannerTextSource by bannerRepository {

    /**
     * The info objects are lazy, but the LiveData initializers below read all five during
     * construction, so they are created when the view model is.
     */
    val versionInfo by lazy { VersionInfo(stringProvider) }
    val buildInfo by lazy { BuildInfo(stringProvider) }
    val environmentInfo by lazy { EnvironmentInfo(stringProvider) }
    val deviceInfo by lazy { DeviceInfo(stringProvider) }
    val apiInfo by lazy { ApiInfo(stringProvider) }

    /**
     * This must stay above the LiveData fields: Kotlin runs property initializers in order, so
     * moving it below them would leave it unset when versionNameText reads it.
     */
    private val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)

    @JvmField val titleText = MutableLiveData(stringProvider.getString(SettingsStringKey.APP_VERSION.key))
    /**
     * For example, a label "Version" and versionName "2.0" give "Version 2.0".
     */
    @JvmField val versionNameText = MutableLiveData("${versionInfo.label} ${packageInfo.versionName}")
    /**
     * longVersionCode is the full 64-bit version code. For example, a label "Build" and code 42
     * give "Build (42)".
     */
    @JvmField val versionCodeText = MutableLiveData("${buildInfo.label} (${packageInfo.longVersionCode})")
    @JvmField val footerText = MutableLiveData(environmentInfo.text)
    /**
     * The device and API texts go in as two HTML paragraphs, and they appear as separate
     * paragraphs only where the text is rendered as HTML.
     */
    @JvmField val detailText = MutableLiveData("<p>${deviceInfo.text}</p><p>${apiInfo.text}</p>")
}
