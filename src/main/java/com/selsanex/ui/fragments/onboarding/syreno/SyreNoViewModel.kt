/*
 * Backs the no-card screen with values for its data binding and click handlers. It passes the
 * BannerTextSource and LocalizedStrings interfaces through to the injected objects. It reads the
 * library information from the holder once, at construction, and passes itself to each provider.
 * Every display value is a MutableLiveData whose first value is set during construction. Nothing
 * shown here updates these values later, so they match the library information as it was loaded.
 */
package com.selsanex.ui.fragments.onboarding.syreno

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.localization.LocalizedStringProvider
import app.localization.LocalizedStrings
import app.core.LibraryInformationHolder
import com.selsanex.core.datamodels.Branding
import com.selsanex.core.datamodels.LibraryInformation
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.syreno.BrandingProvider
import app.syreno.HomeLinkProvider
import app.syreno.LearnMoreInternalFlagProvider
import app.syreno.LearnMoreLinkProvider
import app.syreno.LearnMoreTextProvider
import app.syreno.SubtitleProvider
import app.syreno.TitleProvider
import app.syreno.VisitWebsiteTextProvider
import app.banner.BannerTextSource
import app.banner.BannerTextSourceImpl
import device.DeviceInfo
import util.isPresent

@HiltViewModel
class SyreNoViewModel @Inject constructor(
    private val stringResource: LocalizedStringProvider,
    private val bannerTextSource: BannerTextSourceImpl,
    libraryInformationHolder: LibraryInformationHolder,
    private val deviceInfo: DeviceInfo
) : ViewModel(),
    BannerTextSource by bannerTextSource,
    LocalizedStrings by stringResource {

    private val libraryInformationHolder: LibraryInformationHolder = libraryInformationHolder

    /** The loaded library information; the providers below read it. */
    val libraryInformation = MutableLiveData(libraryInformationHolder.getLibraryInformation())

    /** The strings, for the providers that format with them. */
    val localizedStrings: LocalizedStrings get() = stringResource
    /**
     * This is the same object as localizedStrings, under a second name.
     */
    val stringResolver: LocalizedStrings get() = stringResource

    /**
     * Each provider receives this view model, so any provider that reads libraryInformation
     * depends on it being set first. Kotlin runs property initializers from top to bottom, and
     * libraryInformation is declared above the providers. Moving it below them would expose its
     * uninitialized state.
     */
    private val brandingProvider by lazy(BrandingProvider(this))
    private val learnMoreTextProvider by lazy(LearnMoreTextProvider(this))
    private val learnMoreLinkProvider by lazy(LearnMoreLinkProvider(this))
    /**
     * This is computed once, at construction, from the learn-more link provider.
     */
    val hasLearnMoreLink = learnMoreLinkProvider.isPresent()
    private val learnMoreInternalFlagProvider by lazy(LearnMoreInternalFlagProvider(this))
    private val titleProvider by lazy(TitleProvider(this))
    private val subtitleProvider by lazy(SubtitleProvider(this))
    private val visitWebsiteTextProvider by lazy(VisitWebsiteTextProvider(this))
    private val homeLinkProvider by lazy(HomeLinkProvider(this))

    /** The screen's texts, branding and links, as the binding and the click handlers read them. */
    @JvmField val titleText = MutableLiveData(titleProvider as String?)
    @JvmField val subtitleText = MutableLiveData(subtitleProvider as String?)
    @JvmField val primaryLabel = MutableLiveData(learnMoreTextProvider as String?)
    @JvmField val secondaryText = MutableLiveData(visitWebsiteTextProvider as String?)
    @JvmField val branding = MutableLiveData(brandingProvider as Branding?)
    val learnMoreLink = MutableLiveData(learnMoreLinkProvider as String?)
    val visitWebsiteLink = MutableLiveData(homeLinkProvider as String?)
    val shouldLearnMoreLinkOpenInternally = MutableLiveData(learnMoreInternalFlagProvider as Boolean?)

    /** The library's name, for the subtitle. */
    fun getLibraryName(): String? = libraryInformation.value?.fullName
}
