package app.localization

/**
 * Marks a place the global settings are read from.
 */
interface SettingsSource
