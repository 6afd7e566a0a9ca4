/*
 * Nullable text supplier reading the remove-success message from LocalizedStrings directly instead
 * of through the view model.
 */
package savedsearch.ui

import app.localization.LocalizedStrings
import app.strings.SearchStringKey

class RemoveSuccessMessageAction(val strings: LocalizedStrings) : () -> String? {
    override fun invoke(): String? {
        return strings.getString(SearchStringKey.REMOVE_SAVED_SEARCH_SUCCESS_MESSAGE.key)
    }
}
