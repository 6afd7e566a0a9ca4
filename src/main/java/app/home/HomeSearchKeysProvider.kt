package app.home

import app.localization.LocalizedStrings
import strings.SearchKey

class HomeSearchKeysProvider(source: LocalizedStrings)
    : () -> String? {

    private val titleSource: LocalizedStrings = source

    /**
     * Null entries are dropped first, so zero, one or two strings are joined.
     */
    override fun invoke(): String? = listOfNotNull(
            titleSource.getLibraryFullName(),
            titleSource.getString(SearchKey.HOME.key)
    ).joinToString(", ")
}
