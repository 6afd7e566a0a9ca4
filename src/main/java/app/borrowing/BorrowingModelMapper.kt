/*
 * Turns localized string keys and material counts into BorrowingItem rows. Both builders look up
 * the text through stringProvider. They attach a web-view navigation action made from the same
 * key, the given flow and Presenter.MY_BORROWING. Casing uses localeProvider's locale, or the
 * device default when it has none. Headers capitalize every word, while statuses capitalize only
 * the first letter of the whole title. buildStatus returns null for a null MaterialType, and shows
 * that type's totalCount as its value.
 */
package app.borrowing

import app.borrowing.BorrowingItem.Header
import app.borrowing.BorrowingItem.Status
import app.strings.LocalizedKey
import app.strings.LocaleFormatter
import app.localization.FeatureToggles
import app.localization.LocalizedStrings
import app.webview.WebViewFragmentArgs
import com.selsanex.core.datamodels.MaterialType
import com.selsanex.core.datamodels.totalCount
import com.selsanex.helpers.Presenter
import com.selsanex.ui.viewhelpers.NavigationFlow
import java.util.Locale

class BorrowingModelMapper(
    val featureToggles: FeatureToggles,
    val localeProvider: LocaleFormatter,
    val stringProvider: LocalizedStrings,
) : ModelMapper {

    /**
     * Lowercases the whole string, then titlecases its first character, so "MY LOANS" becomes "My
     * loans". An empty string stays empty.
     */
    fun capitalize(s: String): String = s
        // lowercase first
        .lowercase(localeProvider.locale ?: Locale.getDefault())
        // capitalize first letter of the string
        .replaceFirstChar {
            if (it.isLowerCase()) {
                it.titlecase(localeProvider.locale ?: Locale.getDefault())
            } else {
                it.toString()
            }
        }

    /**
     * Splits the label on single spaces, capitalizes each piece and rejoins them, then drops
     * trailing whitespace. For example, "CHECKED out " gives "Checked Out ", which is trimmed to
     * "Checked Out".
     */
    fun buildHeader(
        labelStringKey: LocalizedKey,
        sizeAttributes: Header.SizeAttributes = Header.SizeAttributes(Header.SizeAttributes.Margin.NONE, Header.SizeAttributes.Padding.REGULAR),
        navAction: NavigationFlow,
        value: String? = null
    ): Header = stringProvider.getString(labelStringKey.getKey()).split(" ").joinToString(separator = " ", transform = CapitalizeWordLambda(this))
        .trimEnd().let {
        // The web view receives the raw string key, not the capitalized label shown in the row.
        Header(
            label = it,
            sizeAttributes = sizeAttributes,
            value = value,
            navAction = NavigationAction.WebView(WebViewFragmentArgs(labelStringKey.getKey(), navAction, Presenter.MY_BORROWING))
        )
    }

    /** A header with the default size: no margin, regular padding. */
    fun buildHeaderWithDefaults(stringKey: LocalizedKey, navFlow: NavigationFlow, value: String? = null): Header =
        buildHeader(labelStringKey = stringKey, navAction = navFlow, value = value)


    /**
     * Returns null when the material type is null, so callers can drop absent material types.
     */
    fun MaterialType?.buildStatus(
        drawableRes: Int, titleStringKey: LocalizedKey, navAction: NavigationFlow, formattedDate: String? = null
    ): Status? = this?.let { type ->
        Status(
            icon = drawableRes,
            title = capitalize(stringProvider.getString(titleStringKey.getKey())),
            value = type.totalCount().toString(),
            subtitle = formattedDate,
            navAction = NavigationAction.WebView(WebViewFragmentArgs(titleStringKey.getKey(), navAction, Presenter.MY_BORROWING))
        )
    }
}
