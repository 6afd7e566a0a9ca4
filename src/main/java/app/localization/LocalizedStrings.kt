/*
 * Declares the text lookups the app relies on: keyed strings with or without a fallback,
 * default-locale setting strings, integer and float plural forms, and the app and library names.
 */
package app.localization

interface LocalizedStrings {
    fun getAppName(): String
    fun getString(key: String): String
    fun getQuantityString(stringTable: HashMap<PluralCountCategory, String>, quantity: Int): String
    fun getStringOrDefault(key: String, fallbackValue: String): String
    fun getSettingString(key: String): String
    fun getLoadingAccessibilityLabel(): String
    fun getLibraryFullName(): String
    fun getPluralFloatString(stringTable: HashMap<PluralFloatCategory, String>, quantity: Float): String
}
