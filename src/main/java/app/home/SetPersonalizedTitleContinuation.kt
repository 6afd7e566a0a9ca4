package app.home

import com.selsanex.ui.fragments.mainfragments.home.HomeViewModel
import extensions.getString
import java.util.Locale
import k9.i8_2
import app.strings.HomeKey

suspend fun setPersonalizedTitle(viewModel: HomeViewModel) {
    // The name falls back from the library card's full name, to the stored user name, to an empty
    // string, so a replacement is always supplied.
    val name = viewModel.dashboardStorage.getLibraryCard()?.fullName
        ?: (viewModel.sharedPreferenceStorage.getUserName() ?: "")
    viewModel.accountStatusLiveData.j(viewModel.getString(
        key = HomeKey.PERSONALIZED_TITLE.getKey(),
        replacements = mapOf("name"
            to i8_2.i(name, viewModel.localeProvider.locale
            ?: Locale.getDefault()))))
}
