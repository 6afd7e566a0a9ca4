/*
 * Ends the user session and offers a confirmation dialog for it. logout first clears stored cards
 * on the IO dispatcher unless multiple accounts are enabled, and only then logs the session out.
 * showLogoutDialog only reports the user's choice, so the caller must call logout from onLogout.
 */
package app.core

import android.content.Context
import app.strings.StringKey
import app.barcode.NavigationHelper
import app.ui.helpers.showInputDialog
import com.selsanex.database.repositories.CardsRepository
import app.localization.FeatureToggles
import app.localization.LibraryFeature
import app.localization.LocalizedStrings
import app.ratings.ui.DialogMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import app.session.UserSessionManager
import javax.inject.Inject

class LogoutUtility @Inject constructor(
    private val appStrings: LocalizedStrings,
    private val sessionRepository: UserSessionManager,
    private val accountSwitcher: CardsRepository,
    private val featureFlags: FeatureToggles
) {
    private val coroutineScope = Dispatchers.IO + SupervisorJob()
    /**
     * Built on first use, so the strings and the library name are read once and reused for every
     * later dialog.
     */
    private val logoutDialogData by lazy {
        DialogMessage(
            title = appStrings.getString(
                StringKey.PROFILE_LOGOUT.key
            ),
            description = NavigationHelper.formatString(
                appStrings,
                StringKey.LOGOUT_PROMPT.key,
                mapOf(
                    "libraryName" to appStrings.getLibraryFullName()
                )
            ),
            positiveActionText = appStrings.getString(StringKey.PROFILE_LOGOUT.key),
            negativeActionText = appStrings.getString(StringKey.CANCEL.key)
        )
    }

    suspend fun logout() {
        withContext(coroutineScope) {
            if (
                !featureFlags.isFeatureEnabled(LibraryFeature.MULTIPLE_ACCOUNTS)
            ) {
                accountSwitcher.clearCards()
            }
        }

        // Runs back on the caller's context, and only after the card clearing has finished.
        sessionRepository.logout()
    }

    fun showLogoutDialog(context: Context, onLogout: () -> Unit) {
        // Confirming calls onLogout, and cancelling runs an empty lambda.
        showInputDialog(
            context,
            logoutDialogData,
            null,
            { onLogout() },
            { }
        )
    }
}
