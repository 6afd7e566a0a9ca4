/*
 * Describes what the splash screen can show and turns each case into display text, using the view
 * model as the string source. Only AppDisabled has a title. The two error cases return a null
 * title and take their body from the wrapped error text.
 */
package app.splash

import app.barcode.NavigationHelper
import app.strings.ErrorStringKey
import app.strings.ApiError as ErrorText

import com.selsanex.ui.activities.splash.SplashViewModel

sealed class SplashMessage {
    data class MaintenanceError(
        val value: ErrorText,
    ) : SplashMessage()

    data class GenericError(
        val value: ErrorText,
    ) : SplashMessage()

    data class AppDisabled(
        val libraryName: String?,
        val websiteLink: String?,
    ) : SplashMessage()

    internal fun resolveTitle(stringsDataSource: SplashViewModel): String? =
        when (this) {
            is AppDisabled -> {
                NavigationHelper.formatString(stringsDataSource,
                    ErrorStringKey.APP_DISABLED_TITLE.getKey(),
                    hashMapOf("libraryName" to (libraryName ?: "")),
                )
            }

            is MaintenanceError -> null

            is GenericError -> null
        }

    internal fun resolveMessage(stringsDataSource: SplashViewModel): String =
        when (this) {
            is AppDisabled -> {
                stringsDataSource.getString(ErrorStringKey.APP_DISABLED_MESSAGE.getKey())
            }

            is MaintenanceError -> {
                value.resolve(stringsDataSource)
            }

            is GenericError -> {
                value.resolve(stringsDataSource)
            }
        }
}
