/*
 * Supplies the profile logout label, taken from the settings strings on each call.
 */
package app.librarycard

import app.strings.SettingsStringKey
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel

class ProfileLogoutLabel(val viewModel: LibraryCardViewModel): Function0<String> by {
    viewModel.localizedStrings.getString(SettingsStringKey.PROFILE_LOGOUT.key)
}
