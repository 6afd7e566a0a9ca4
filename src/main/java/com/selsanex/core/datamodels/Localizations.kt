/*
 * Holds the available languages, the current language and a map of message strings.
 */
package com.selsanex.core.datamodels

data class Localizations(
    val availableLanguages: List<String>?,
    val currentLanguage: String?,
    val messages: Map<String, String>?
)
