/*
 * Turns a tapped Settings item into an action on the fragment. Row items and the user card become
 * navigation directions tagged with the Settings presenter and go through NavigationHelper. Logout
 * asks for confirmation before logging out, and headers do nothing.
 */
package settings

import androidx.lifecycle.viewModelScope
import app.barcode.NavigationHelper
import androidx.navigation.NavDirections
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.settings.SettingsFragment
import kotlinx.coroutines.launch

class SettingsItemClickHandler(
    private val fragment: SettingsFragment,
) : SettingsAdapter.SettingsItemClickListener {
    override fun onItemClick(item: SettingsAdapter.SettingsItem) {
        with(fragment) {
        when (item) {
            is SettingsAdapter.SettingsItem.RowItemsItem -> {
                // As an expression over a sealed class, this when must cover every target. Adding
                // a target fails to compile until it is handled here. Targets that return leave
                // without navigating.
                val dir: NavDirections = when (val nav = item.navigationType) {
                    is SettingsNavigationTarget.CardTarget -> ToCustomizeHomeScreenAction(Presenter.SETTINGS)
                    is SettingsNavigationTarget.AccountSettingsTarget -> ToElteVoAction(Presenter.SETTINGS)
                    is SettingsNavigationTarget.PrivacyTarget -> ToFeedbackListAction(Presenter.SETTINGS)
                    is SettingsNavigationTarget.HelpTarget -> ToAboutAppFragmentAction(Presenter.SETTINGS)
                    is SettingsNavigationTarget.SupportTarget -> return
                    is SettingsNavigationTarget.ContactTarget -> return
                    // These singleton objects are matched by equality rather than by "is".
                    SettingsNavigationTarget.TermsTarget,
                    SettingsNavigationTarget.AccessibilityTarget,
                    -> return
                    is SettingsNavigationTarget.WebViewTarget -> ToSettingsWebviewAction(
                        nav.titleKey, nav.flow,
                        Presenter.SETTINGS,
                        null,
                        nav.isAvatarVisible,
                    )
                    is SettingsNavigationTarget.FeedbackTarget -> return
                }
                NavigationHelper.navigate(this, dir)
            }

            is SettingsAdapter.SettingsItem.LogoutItem -> {
                // The dialog comes from the fragment's logoutUtility, but the logout itself runs
                // on the view model's logoutUtility. It starts only from the confirm callback,
                // inside the view model's scope.
                logoutUtility.showLogoutDialog(requireContext()) {
                    viewModel.viewModelScope.launch {
                        viewModel.logoutUtility.logout()
                    }
                }
            }

            is SettingsAdapter.SettingsItem.UserCardItem -> {
                val dir: NavDirections = ToLibraryCardAction(Presenter.SETTINGS)
                NavigationHelper.navigate(this, dir)
            }

            is SettingsAdapter.SettingsItem.HeaderItem -> {
            }
        }
        }
    }
}
