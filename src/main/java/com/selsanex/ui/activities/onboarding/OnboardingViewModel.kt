/*
 * Supplies the onboarding page list and exposes localized strings by delegating LocalizedStrings
 * to the injected provider. Three lazy values are each built by a supplier object that receives
 * this view model, run on first read and cached afterwards. screens is filled once during
 * construction with four entries, and the first is a blank placeholder matching the logo page.
 */
package com.selsanex.ui.activities.onboarding

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selsanex.surreypl.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.core.LibraryInformationHolder
import app.localization.LocalizedStringProvider
import app.localization.LocalizedStrings
import app.onboarding.BrandingSupplier
import app.onboarding.OnboardingScreen
import app.onboarding.OnboardingStateSupplier
import app.onboarding.SuccessMessageSupplier
import app.strings.StringKey

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    strings: LocalizedStringProvider,
    libraryInformationHolder: LibraryInformationHolder,
): ViewModel(), LocalizedStrings by strings {
    /**
     * Keeps the injected dependencies reachable as public properties, since the constructor
     * parameters themselves are not stored.
     */
    val libraryDataSource: LibraryInformationHolder = libraryInformationHolder
    val stringsDataSource: LocalizedStringProvider = strings
    /**
     * Each supplier serves as the lazy initializer, so it runs at most once under the default
     * synchronized mode.
     */
    val onboardingState by lazy(OnboardingStateSupplier(this))
    val branding by lazy(BrandingSupplier(this))
    val successMessage by lazy(SuccessMessageSupplier(this))
    val screens: MutableLiveData<List<OnboardingScreen>> = MutableLiveData()

    init {
        // A null lookup becomes an empty message. The first entry's 0 and empty text are never
        // read, because the pager shows the logo page at that index.
        screens.value = listOf(
            OnboardingScreen(0, ""),
            OnboardingScreen(R.drawable.ic_onboarding1, strings.getString(StringKey.ONBOARDING_LOCATIONS.key) ?: ""),
            OnboardingScreen(R.drawable.ic_onboarding2, strings.getString(StringKey.ONBOARDING_SHELVES.key) ?: ""),
            OnboardingScreen(R.drawable.ic_onboarding3, strings.getString(StringKey.ONBOARDING_UGC.key) ?: ""),
        )
    }

}
