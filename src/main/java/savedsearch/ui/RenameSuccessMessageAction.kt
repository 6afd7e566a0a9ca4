/*
 * Nullable text supplier reading the rename-success message from LocalizedStrings directly instead
 * of through the view model.
 */
package savedsearch.ui

import app.localization.LocalizedStrings
import app.strings.SearchStringKey

class RenameSuccessMessageAction(val strings: LocalizedStrings) : () -> String? {
    override fun invoke(): String? {
        return strings.getString(SearchStringKey.RENAME_SAVED_SEARCH_SUCCESS_MESSAGE.key)
    }
}
