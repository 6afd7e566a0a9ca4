package com.selsanex.core.datamodels

import app.strings.LocaleFormatter
import app.util.StringUtils
import com.selsanex.ui.fragments.checkout.DisplayCheckedOutItemsViewModel
import java.util.Locale

/**
 * Makes the list's rows from the items checked out in this visit: the bib's title and cover as the
 * item was found, its format, and the due date in the app's locale.
 */
class CheckedOutDisplayItemFactory(
    private val localeFormatter: LocaleFormatter,
    private val viewModel: DisplayCheckedOutItemsViewModel,
) {
    fun createCheckedOutDisplayItem(item: CheckedOutItem): CheckedOutDisplayItem {
        val bib = item.searchBibData
        val dueDate = item.dueDate?.let { StringUtils.formatDate(it, localeFormatter.locale ?: Locale.getDefault()) }
        return CheckedOutDisplayItem(
            title = bib?.title ?: item.title,
            author = bib?.author,
            subtitle = bib?.subtitle,
            multiScriptTitle = bib?.multiScriptTitle,
            format = item.bibAvailabilityFormat?.formatHrn,
            dueDate = dueDate,
            imageUrl = bib?.imageUrl,
            contentDescription = listOfNotNull(bib?.title ?: item.title, dueDate).joinToString(", "),
        )
    }
}
