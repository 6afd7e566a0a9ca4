package com.selsanex.ui.viewhelpers

/**
 * Which page the settings web view opens; each one but the default reads its URL from a settings
 * target.
 */
enum class SettingsNavigationFlow {
    SETTINGS_DEFAULT,
    SETTINGS_TERMS_OF_SERVICE,
    SETTINGS_PRIVACY,
    SETTINGS_ACCESSIBILITY,
    SETTINGS_ACCOUNT_SETTINGS,
    SETTINGS_SUGGEST_FOR_PURCHASE
}
