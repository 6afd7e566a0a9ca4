/*
 * Holds the checkout error screen's texts as six Kotlin lazies, each built from a provider that is
 * given this view model. The view model answers BannerTextSource and LocalizedStrings by
 * delegating to the injected sources. No provider runs until its lazy's value is first read, and
 * the result is then cached for the view model's lifetime.
 */
package com.selsanex.ui.fragments.checkout.error

import androidx.lifecycle.ViewModel
import app.banner.BannerTextSource
import app.banner.BannerTextSourceImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.checkout.errordetail.ErrorDetailTitleProvider
import app.checkout.errordetail.ErrorMessageProvider
import app.checkout.errordetail.ErrorTitleProvider
import app.checkout.errordetail.SecurityErrorDescriptionProvider
import app.checkout.errordetail.SecurityErrorTitleProvider
import app.checkout.errordetail.ViewErrorTextProvider
import app.localization.LocalizedStringProvider
import app.localization.LocalizedStrings
import app.strings.LocaleFormatter

/**
 * View model for the checkout error screen.
 */
@HiltViewModel
class CheckoutErrorViewModel @Inject constructor(
    actionSource : BannerTextSourceImpl,
    stringSource : LocalizedStringProvider,
    formatter : LocaleFormatter
) : ViewModel(), BannerTextSource by actionSource, LocalizedStrings by stringSource {

    /**
     * The property names do not track the providers: lazyTitle wraps ViewErrorTextProvider, while
     * the security title and description sit in lazyMessage and lazyButtonLabel.
     */
    val lazyTitle = lazy(ViewErrorTextProvider(this))

    val lazyMessage = lazy(SecurityErrorTitleProvider(this))

    val lazyButtonLabel = lazy(SecurityErrorDescriptionProvider(this))

    val lazyActionLabel = lazy(ErrorTitleProvider(this))

    @JvmField val lazyDetails = lazy(ErrorDetailTitleProvider(this))

    val lazyIcon = lazy(ErrorMessageProvider(this))

}
