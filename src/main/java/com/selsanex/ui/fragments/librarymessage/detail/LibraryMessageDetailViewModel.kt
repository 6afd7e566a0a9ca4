/*
 * Holds the state for one library message detail screen: a live message value, a relative-time
 * formatter, and title and body providers. It implements LocalizedStrings and BannerTextSource by
 * forwarding to the injected providers, so it can pass itself wherever those interfaces are
 * expected.
 */
package com.selsanex.ui.fragments.librarymessage.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.librarymessage.LibraryMessageTextProvider
import app.librarymessage.LibraryMessageTitleProvider
import app.banner.BannerTextSource
import app.banner.BannerTextSourceImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.selsanex.core.datamodels.SystemMessageData
import app.localization.LocalizedStringProvider
import app.localization.LocalizedStrings
import storage.UserPreferences
import app.strings.LocaleFormatter
import time.elapsed.RelativeTimeFormatter
import java.util.Locale

@HiltViewModel
class LibraryMessageDetailViewModel @Inject constructor(
    localeProvider: LocaleFormatter,
    localizedStrings: LocalizedStringProvider,
    val sharedPreferenceStorage: UserPreferences,
    localizedBannerTextSource: BannerTextSourceImpl
) : ViewModel(),
    LocalizedStrings by localizedStrings, BannerTextSource by localizedBannerTextSource {

    val systemMessage: MutableLiveData<SystemMessageData> = MutableLiveData()
    /**
     * Uses this view model as the string source, and falls back to the device default locale when
     * the formatter has none.
     */
    val relativeTimeFormatter = RelativeTimeFormatter(this,
        localeProvider.locale ?: Locale.getDefault())

    /**
     * Neither provider is built until its lazy value is first read.
     */
    private val lazyMessageTitle = lazy { LibraryMessageTitleProvider(this) }
    private val lazyMessageBody = lazy { LibraryMessageTextProvider(this) }
}
