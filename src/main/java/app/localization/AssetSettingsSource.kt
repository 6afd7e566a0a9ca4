/*
 * Holds an Android Context so that GlobalSettingsLoader can open the bundled settings asset.
 */
package app.localization

import android.content.Context

internal class AssetSettingsSource(
    val context: Context
) : SettingsSource
