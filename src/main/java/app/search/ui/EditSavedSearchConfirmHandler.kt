/*
 * Shows a confirmation dialog for editing a saved search, given the existing search's id and the
 * save request. The message is filled with the search name, which is set in bold. The title is
 * shown only if it has text. Confirm passes the same id and request to SavedSearchSaveHandler, and
 * cancel dismisses the dialog.
 */
package app.search.ui

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.Range
import app.barcode.NavigationHelper
import com.afollestad.materialdialogs.MaterialDialog
import app.strings.CommonStringKey
import app.strings.SearchStringKey
import app.strings.SettingsStringKey
import app.ui.helpers.DialogActionWrapper
import app.ui.helpers.DialogActionWrapperAlt
import app.util.StringUtils
import com.selsanex.core.datamodels.requestmodel.SavedSearchRequest
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment

class EditSavedSearchConfirmHandler(private val fragment: SearchFragment) :
    (Pair<Long, SavedSearchRequest>) -> Unit {
    override fun invoke(result: Pair<Long, SavedSearchRequest>) {
        with(fragment) {
            val model = searchViewModel
            val request = result.second as SavedSearchRequest
            val query = request.name
            val title =
                model.getString(SearchStringKey.CONFIRM_EDIT_SAVED_SEARCH_TITLE.key)
            val message = NavigationHelper.formatString(
                model,
                SearchStringKey.CONFIRM_EDIT_SAVED_SEARCH_MESSAGE.key,
                mapOf("query" to query)
            )
            val positiveButton = model.getString(CommonStringKey.CONFIRM.key)
            val negativeButton = model.getString(SettingsStringKey.CANCEL.key)
            val context = requireContext()
            val name = request.name
            // Range of the saved search name inside the message, shown in bold
            // The name as a whole word first, so "save" is not found inside "saved"; else anywhere,
            // as at the message's start or end or before punctuation. end = start + name length.
            val start = message.indexOf(" $name ").let { if (it >= 0) it + 1 else message.indexOf(name) }
            // Example: for the message "Update Books now" and the name "Books", " Books " is found
            // at 6, so start is 7 and end is 12, covering exactly the name.
            val end = name.length + start
            val boldRange = Range(start, end)
            // Receives the whole pair, so the save keeps the existing search's id.
            val positiveOnClickListener = SavedSearchSaveHandler(fragment, result)
            val negativeOnClickListener = DismissDialogAction
            val dialog = MaterialDialog(context)
            if (StringUtils.hasText(title)) {
                dialog.title(text = title)
            }
            val spannable = SpannableString(message)
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the bold from spreading to text inserted at either
            // edge of the name.
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                boldRange.lower,
                boldRange.upper,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            dialog.message(text = spannable)
            // The wrappers adapt the plain listeners to the dialog's button click callbacks.
            dialog.positiveButton(text = positiveButton, click = DialogActionWrapper(positiveOnClickListener))
            dialog.negativeButton(text = negativeButton, click = DialogActionWrapperAlt(negativeOnClickListener))
            dialog.show()
        }
    }
}
