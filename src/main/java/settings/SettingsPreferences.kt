package settings

import app.crash.CrashReporter
import storage.UserPreferences

/** The signed-in patron's name as the session stored it. */
fun UserPreferences.getUserDisplayName(): String? = userDisplayName

/** The same name, as the switch handlers read it after a session refresh. */
fun UserPreferences.userName(): String? = userDisplayName

/** The colour the patron's card badge is tinted with. */
val UserPreferences.color: String? get() = assignedColor

/** The patron's avatar picture address. */
val UserPreferences.cardUrl: String? get() = avatarUrl

/**
 * Whether the customize-home row is left out of settings. Nothing in the app stores this choice,
 * so the row always shows.
 */
fun UserPreferences.getHideCustomizeHomeScreen(): Boolean = false

/** A trail message for the next crash report. */
fun CrashReporter.logMessage(message: String) = recordBreadcrumb(message)
