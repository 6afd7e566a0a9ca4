/*
 * Gives MainActivity localized strings by key and exposes UserPreferences for the activity's
 * background observer. The links, analytics and library information passed to the constructor are
 * not stored.
 */
package com.selsanex.ui.activities.main

import androidx.lifecycle.ViewModel
import com.bc.analytics.AnalyticsManager
import app.core.LibraryInformationHolder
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
    libraryInformationHolder: LibraryInformationHolder,
    val sharedPreferenceStorage: UserPreferences,
): ViewModel() {
    /**
     * Only the string provider is kept.
     */
    private val stringProvider: LocalizedStrings = stringProvider

    /**
     * Passes the key straight to the provider. MainActivity uses NavigationLabel keys here to
     * title its tabs.
     */
    fun getString(key: String): String {
        return stringProvider.getString(key)
    }
}
