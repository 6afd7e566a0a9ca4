package com.selsanex.ui.activities.main

import androidx.lifecycle.ViewModel
import com.bc.analytics.AnalyticsManager
import app.core.LibraryInformationHolderImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import app.localization.DefaultCustomLinks
import app.localization.LocalizedStringProvider
import app.localization.LocalizedStrings
import storage.UserPreferences
import javax.inject.Inject

@HiltViewModel
class MainViewModel @Inject constructor(
    stringProvider: LocalizedStrings,
    defaultCustomLinks: DefaultCustomLinks,
    analyticsManager: AnalyticsManager,
    libraryInformationHolder: LibraryInformationHolderImpl,
    val sharedPreferenceStorage: UserPreferences,
): ViewModel() {
    /**
     * Only the string provider is kept, and lookups go through the LocalizedStringProvider type.
     */
    private val stringProvider: LocalizedStringProvider = stringProvider

    fun getString(key: String): String {
        return stringProvider.getString(key)
    }
}
