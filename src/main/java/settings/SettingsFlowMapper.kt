package settings

import app.strings.SettingsStringKey
import com.selsanex.ui.viewhelpers.SettingsNavigationFlow

/**
 * Maps a [SettingsStringKey] to its Settings flow, or null when it has none.
 */
fun SettingsStringKey.toFlow(): SettingsNavigationFlow? = when (this) {
    // Only these four keys have flows. Any other key silently yields null, so a new flow needs its
    // own branch.
    SettingsStringKey.TERMS_OF_SERVICE -> SettingsNavigationFlow.SETTINGS_TERMS_OF_SERVICE
    SettingsStringKey.ACCESSIBILITY_STATEMENT -> SettingsNavigationFlow.SETTINGS_ACCESSIBILITY
    SettingsStringKey.PRIVACY -> SettingsNavigationFlow.SETTINGS_PRIVACY
    SettingsStringKey.ACCOUNT_SETTINGS -> SettingsNavigationFlow.SETTINGS_ACCOUNT_SETTINGS
    else -> null
}

/** The mapping for callers that name it through its file. */
object SettingsFlowMapper {
    fun toFlow(key: SettingsStringKey): SettingsNavigationFlow? = key.toFlow()
}
