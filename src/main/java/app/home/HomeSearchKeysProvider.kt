package app.home

import k9.i8_2
import app.localization.LocalizedStringProvider
import app.localization.LocalizedStrings
import strings.SearchKey

class HomeSearchKeysProvider(source: LocalizedStrings)
    : () -> String? {

    private val titleSource: LocalizedStringProvider = source

    /**
     * Null entries are dropped first, so i8_2.v receives zero, one or two strings.
     */
    override fun invoke(): String? = i8_2.v(listOfNotNull(
            titleSource.getLibraryFullName(),
            titleSource.getString(SearchKey.HOME.getKey())
    ))
}
