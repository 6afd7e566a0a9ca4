package app.core

import android.content.Context
import app.strings.StringKey
import app.ui.helpers.showInputDialog
import cards.CardsRepository
import app.localization.FeatureToggles
import app.localization.LibraryFeature
import app.localization.LocalizedStrings
import app.ratings.ui.DialogMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import app.session.UserSessionManager
import util.getString

internal class LogoutUtility(
    private val appStrings: LocalizedStrings,
    private val sessionRepository: UserSessionManager,
    private val accountSwitcher: CardsRepository,
    private val featureFlags: FeatureToggles
) {
    /**
     * clearCards runs on the IO dispatcher through this context.
     */
    private val coroutineScope = Dispatchers.IO + SupervisorJob()
    /**
     * Built on first use, so strings are read when the dialog first appears.
     */
    private val logoutDialogData by lazy {
        DialogMessage(
            title = appStrings.getString(
                StringKey.PROFILE_LOGOUT.key
            ),
            message = appStrings.getString(
                StringKey.LOGOUT_PROMPT.key,
                mapOf(
                    "libraryName" to appStrings.libraryFullName
                )
            ),
            posButton = appStrings.getString(StringKey.PROFILE_LOGOUT.key),
            negButton = appStrings.getString(StringKey.CANCEL.key)
        )
    }

    suspend fun logout() {
        // Card clearing finishes before the session logout starts.
        withContext(coroutineScope) {
            // Cards are cleared only when multiple accounts is disabled; otherwise stored cards
            // remain.
            if (
                !featureFlags.isFeatureEnabled(LibraryFeature.MULTIPLE_ACCOUNTS)
            ) {
                accountSwitcher.clearCards()
            }
        }

        // Runs in the caller's coroutine context, not on the IO scope.
        sessionRepository.logout()
    }

    /**
     * onLogout runs only on the positive button, and cancelling does nothing.
     */
    fun showLogoutDialog(context: Context, onLogout: () -> Unit) {
        context.showInputDialog(
            logoutDialogData,
            null,
            { onLogout() },
            { }
        )
    }
}
