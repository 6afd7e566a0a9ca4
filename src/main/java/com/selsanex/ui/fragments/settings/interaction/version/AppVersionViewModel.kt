package com.selsanex.ui.fragments.settings.interaction.version

import androidx.lifecycle.ViewModel
import banner.BannerTextSource
import banner.BannerTextSourceImpl
import app.localization.LocalizedStringProvider

/**
 * Banner text calls are delegated to bannerRepository.
 */
class AppVersionViewModel(
    stringProvider: LocalizedStringProvider,
    bannerRepository: BannerTextSourceImpl
) : ViewModel(), BannerTextSource by bannerRepository {

    /**
     * Each info object is built on first access, usually from the layout binding, not when the
     * ViewModel is created.
     */
    val versionInfo by lazy { VersionInfo(stringProvider) }
    val buildInfo by lazy { BuildInfo(stringProvider) }
    val environmentInfo by lazy { EnvironmentInfo(stringProvider) }
    val deviceInfo by lazy { DeviceInfo(stringProvider) }
    val apiInfo by lazy { ApiInfo(stringProvider) }
}
