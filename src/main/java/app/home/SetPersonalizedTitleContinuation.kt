/*
 * Builds the personalized home title and sets it on the account status LiveData; the name comes
 * from the default card, else the stored user name, else empty.
 */
package app.home

import com.selsanex.ui.fragments.mainfragments.home.HomeViewModel
import app.barcode.NavigationHelper
import java.util.Locale
import extensions.capitalizeFirst
import app.strings.HomeKey

suspend fun setPersonalizedTitle(viewModel: HomeViewModel) {
    val name = viewModel.dashboardStorage.getDefaultCard()?.fullName
        ?: (viewModel.sharedPreferenceStorage.getUserName() ?: "")
    // The name is capitalized using the provider's locale, or the device default when that is
    // null.
    viewModel.accountStatusLiveData.setValue(NavigationHelper.formatString(viewModel,
        HomeKey.PERSONALIZED_TITLE.key,
        mapOf("name"
            to name.capitalizeFirst(viewModel.localeProvider.locale
            ?: Locale.getDefault()))))
}
