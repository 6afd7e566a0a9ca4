/*
 * Contract giving the cached global settings, or a load outcome that carries an ApiError on
 * failure.
 */
package app.localization

import app.strings.ApiError
import com.selsanex.core.datamodels.GlobalSettings
import com.selsanex.core.datamodels.Outcome

interface GlobalSettingsProvider {

    fun getSettings(): GlobalSettings?

    fun getGlobalSettings(): Outcome<GlobalSettings, ApiError>
}
