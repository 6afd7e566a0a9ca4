/*
 * Lists where a Settings row can lead. Only WebViewTarget carries data: a title key, a flow and an
 * avatar flag. Every other target is a singleton object.
 */
package settings

import com.selsanex.ui.viewhelpers.SettingsNavigationFlow

sealed class SettingsNavigationTarget {
    data class WebViewTarget(
        val titleKey: String,
        val flow: SettingsNavigationFlow,
        val isAvatarVisible: Boolean,
    ) : SettingsNavigationTarget()

    object TermsTarget : SettingsNavigationTarget()
    object AccessibilityTarget : SettingsNavigationTarget()
    object PrivacyTarget : SettingsNavigationTarget()
    object AccountSettingsTarget : SettingsNavigationTarget()
    object HelpTarget : SettingsNavigationTarget()
    object SupportTarget : SettingsNavigationTarget()
    object ContactTarget : SettingsNavigationTarget()
    object CardTarget : SettingsNavigationTarget()
    object FeedbackTarget : SettingsNavigationTarget()
}
