package com.selsanex.ui.fragments.checkout

import androidx.lifecycle.ViewModel
import banner.BannerTextSource
import banner.BannerTextSourceImpl
import app.checkedout.ui.ManualEntryHintProvider
import app.checkedout.ui.ManualEntryPlaceholderText
import app.checkedout.ui.ManualEntryTitle
import app.localization.LocalizedStringProvider
import app.localization.LocalizedStrings

/**
 * View model for the checkout feature.
 */
class ManualCheckoutViewModel(
    stringSource : LocalizedStringProvider,
    actionSource : BannerTextSourceImpl
) : ViewModel(), LocalizedStrings by stringSource, BannerTextSource by actionSource {

    /**
     * Providers read strings and banner text through this view model, which forwards them to the
     * two constructor sources; each runs once, on first read.
     */
    val lazyTitle = lazy(ManualEntryTitle(this))

    val lazyMessage = lazy(ManualEntryHintProvider(this))

    val lazyButtonLabel = lazy(ManualEntryPlaceholderText(this))

}
