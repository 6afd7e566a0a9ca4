/*
 * Supplies the text and data for the feedback success layout. It holds the injected string and
 * library holders, plus four values that a provider given this ViewModel computes on first read.
 */
package com.selsanex.ui.fragments.feedback.input.success

import androidx.lifecycle.ViewModel
import app.core.LibraryInformationHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.feedbacksuccess.BrandColorLoader
import app.feedbacksuccess.DoneButtonTextProvider
import app.feedbacksuccess.FinishSubtitleProvider
import app.feedbacksuccess.FinishTitleProvider
import app.localization.LocalizedStringProvider
import app.localization.LocalizedStrings

@HiltViewModel
class FeedbackInputSuccessViewModel @Inject constructor(
    sessionStore: LocalizedStringProvider,
    settingsStore: LibraryInformationHolder
) : ViewModel() {
    val sessionStore: LocalizedStrings = sessionStore
    val settingsStore: LibraryInformationHolder = settingsStore

    /**
     * Each lazy value is computed once and then cached for the ViewModel's lifetime.
     */
    val userLabel by lazy(FinishTitleProvider(this))
    val titleText by lazy(FinishSubtitleProvider(this))
    val messageText by lazy(DoneButtonTextProvider(this))
    val actionText by lazy(BrandColorLoader(this))
}
