/*
 * Reads the bundled settings.json asset, decodes it into GlobalSettings, and keeps the last
 * successful result in memory. getSettings loads on first demand and returns the cached copy after
 * that.
 */
package app.localization

import app.strings.ApiError
import app.strings.ErrorStringKey
import com.selsanex.core.datamodels.GlobalSettings
import com.selsanex.core.datamodels.Outcome
import java.io.IOException
import json.JsonDecoder

/**
 * Loads the global settings from the bundled settings.json asset.
 */
internal class GlobalSettingsLoader(private val source: AssetSettingsSource) : GlobalSettingsProvider {

    private var settings: GlobalSettings? = null

    override fun getSettings(): GlobalSettings? {
        // A failed load leaves the cache null, so each later call retries reading the asset.
        if (settings == null) getGlobalSettings()
        return settings
    }

    override fun getGlobalSettings(): Outcome<GlobalSettings, ApiError> {
        val json = try {
            source.context.assets.open("settings.json")
                .bufferedReader()
                .use { it.readText() }
        } catch (e: IOException) {
            e.printStackTrace()
            // An unreadable asset yields null JSON, which becomes an error outcome below instead
            // of a thrown exception.
            null
        }
        val newSettings = if (json != null) {
            JsonDecoder().decode(GlobalSettings::class.java, json)
        } else null

        return when {
            newSettings != null -> {
                // Only a successful decode replaces the cache, so a failed reload keeps the
                // earlier settings.
                settings = newSettings
                Outcome.Success(newSettings)
            }
            else -> Outcome.Error(ApiError(ErrorStringKey.UNKNOWN_LOAD_ERROR.key))
        }
    }
}
