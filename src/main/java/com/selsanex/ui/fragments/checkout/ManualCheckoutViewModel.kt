/*
 * Supplies the manual-entry checkout screen's title, message and hint texts as Kotlin lazies built
 * from providers that are given this view model. The view model answers both LocalizedStrings and
 * BannerTextSource by delegating to the injected sources. Each text is computed on the first read
 * of its value and then kept.
 */
package com.selsanex.ui.fragments.checkout

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.banner.BannerTextSource
import app.banner.BannerTextSourceImpl
import app.checkedout.ui.ManualEntryHintProvider
import app.checkedout.ui.ManualEntryPlaceholderText
import app.checkedout.ui.ManualEntryTitle
import app.localization.LocalizedStringProvider
import app.localization.LocalizedStrings

/**
 * View model for the checkout feature.
 */
@HiltViewModel
class ManualCheckoutViewModel @Inject constructor(
    stringSource : LocalizedStringProvider,
    actionSource : BannerTextSourceImpl
) : ViewModel(), LocalizedStrings by stringSource, BannerTextSource by actionSource {

    val lazyTitle = lazy(ManualEntryTitle(this))

    val lazyMessage = lazy(ManualEntryHintProvider(this))

    val lazyButtonLabel = lazy(ManualEntryPlaceholderText(this))

    /** The names the manual entry binding reads: toolbar title, message and the field's hint. */
    val title get() = lazyTitle
    val message get() = lazyMessage
    /**
     * Each getter returns the stored Lazy rather than a new one, so a provider runs at most once;
     * buttonLabel hands out the ManualEntryPlaceholderText lazy.
     */
    val buttonLabel get() = lazyButtonLabel

}
