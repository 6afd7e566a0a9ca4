/*
 * Holds the finish-checkout screen's texts as Kotlin lazies, each built from a provider that is
 * given this view model, which answers LocalizedStrings by delegating to the injected string
 * provider. A provider's work runs on the first read of its value and the result is kept. A
 * message LiveData that starts empty and the injected checkoutSource are exposed beside the
 * @JvmField aliases the binding reads.
 */
package com.selsanex.ui.fragments.checkout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.checkedout.ui.DoneButtonLabel
import app.checkedout.ui.FinishHeadingLabel
import app.checkedout.ui.LibraryBrandingProvider
import app.checkedout.ui.ViewItemsLabel
import app.core.LibraryInformationHolder
import app.localization.LocalizedStringProvider
import app.localization.LocalizedStrings

/**
 * View model for the checkout feature.
 */
@HiltViewModel
class FinishCheckoutViewModel @Inject constructor(
    stringSource : LocalizedStringProvider,
    checkoutSource : LibraryInformationHolder
) : ViewModel(), LocalizedStrings by stringSource {

    val checkoutSource: LibraryInformationHolder = checkoutSource

    val lazyTitle = lazy(LibraryBrandingProvider(this))

    val lazyMessage = lazy(FinishHeadingLabel(this))

    val lazyButtonLabel = lazy(DoneButtonLabel(this))

    val lazyActionLabel = lazy(ViewItemsLabel(this))

    private val mutableMessage = MutableLiveData("")
    /**
     * message is the same MutableLiveData object as mutableMessage, so it can be written from
     * outside.
     */
    @JvmField val message: MutableLiveData<String> = mutableMessage

    /** The names the finish screen's binding reads: heading, brand, done and view-items texts. */
    @JvmField val title = lazyMessage
    /**
     * branding is the lazy kept in lazyTitle (LibraryBrandingProvider), while title above is the
     * one kept in lazyMessage. Each alias refers to the same Lazy object, so its text is computed
     * once, whichever name reads it first.
     */
    @JvmField val branding = lazyTitle
    @JvmField val buttonLabel = lazyButtonLabel
    @JvmField val actionLabel = lazyActionLabel

}
