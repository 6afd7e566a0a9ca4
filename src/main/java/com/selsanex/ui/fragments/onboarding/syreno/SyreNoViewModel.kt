package com.selsanex.ui.fragments.onboarding.syreno

import androidx.lifecycle.ViewModel
import app.localization.LocalizedStringProvider
import app.localization.LocalizedStrings
import app.core.LibraryInformationHolder
import app.core.LibraryInformationHolderImpl
import app.syreno.BrandingProvider
import app.syreno.HomeLinkProvider
import app.syreno.LearnMoreInternalFlagProvider
import app.syreno.LearnMoreLinkProvider
import app.syreno.LearnMoreTextProvider
import app.syreno.SubtitleProvider
import app.syreno.TitleProvider
import app.syreno.VisitWebsiteTextProvider
import banner.BannerTextSource
import banner.BannerTextSourceImpl
import device.DeviceInfo
import util.isPresent

/**
 * Delegates banner text and localized strings to the injected implementations, so providers given
 * `this` can read them through this view model.
 */
class SyreNoViewModel(
    private val stringResource: LocalizedStringProvider,
    private val bannerTextSource: BannerTextSourceImpl,
    libraryInformationHolder: LibraryInformationHolderImpl,
    private val deviceInfo: DeviceInfo
) : ViewModel(),
    BannerTextSource by bannerTextSource,
    LocalizedStrings by stringResource {

    /**
     * Held as the interface type, so only LibraryInformationHolder members are reachable here.
     */
    private val libraryInformationHolder: LibraryInformationHolder = libraryInformationHolder

    /**
     * Each provider is lazy's initializer and runs on first read.
     */
    private val brandingProvider by lazy(BrandingProvider(this))
    private val learnMoreTextProvider by lazy(LearnMoreTextProvider(this))
    private val learnMoreLinkProvider by lazy(LearnMoreLinkProvider(this))
    /**
     * Evaluated during construction, forcing learnMoreLinkProvider. It must stay below that
     * delegate, and properties declared after it are still uninitialized when that provider runs.
     */
    private val hasLearnMoreLink = learnMoreLinkProvider.isPresent()
    private val learnMoreInternalFlagProvider by lazy(LearnMoreInternalFlagProvider(this))
    private val titleProvider by lazy(TitleProvider(this))
    private val subtitleProvider by lazy(SubtitleProvider(this))
    private val visitWebsiteTextProvider by lazy(VisitWebsiteTextProvider(this))
    private val homeLinkProvider by lazy(HomeLinkProvider(this))
}
