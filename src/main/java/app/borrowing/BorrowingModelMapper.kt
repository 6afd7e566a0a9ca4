package app.borrowing

import app.borrowing.BorrowingItem.Header
import app.borrowing.BorrowingItem.Status
import app.strings.LocalizedKey
import app.strings.NumberFormatSettings
import app.localization.FeatureToggles
import app.localization.LocalizedStrings
import app.webview.WebViewFragmentArgs
import com.selsanex.core.datamodels.MaterialType
import com.selsanex.core.datamodels.totalCount
import com.selsanex.helpers.Presenter
import com.selsanex.ui.viewhelpers.NavigationFlow
import java.util.Locale

class BorrowingModelMapper(
    private val featureFlagProvider: FeatureToggles,
    private val localeProvider: NumberFormatSettings,
    private val configProvider: LocalizedStrings,
) : ModelMapper {

    /**
     * Lowercases the whole string, then titlecases the first character, in the configured locale
     * or else the device default: "hELLO wORLD" becomes "Hello world".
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
     * Capitalizes each space-separated word: "my BORROWED items" becomes "My Borrowed Items".
     * Double spaces yield empty words that pass through; trimEnd drops trailing spaces.
     */
    fun buildHeader(
        h: LocalizedKey,
        sizeAttributes: Header.SizeAttributes = Header.SizeAttributes(Header.SizeAttributes.Margin.NONE, Header.SizeAttributes.Padding.REGULAR),
        flow: NavigationFlow,
        s: String? = null
    ): Header = configProvider.getString(h.key).split(" ").joinToString(separator = " ", transform = CapitalizeWordLambda(this))
        .trimEnd().let {
        Header(
            label = it,
            sizeAttributes = sizeAttributes,
            value = s,
            navAction = NavigationAction.WebView(WebViewFragmentArgs(h.key, flow, Presenter.MY_BORROWING))
        )
    }


    /**
     * Returns null when type is null, so callers can drop absent material types.
     */
    fun buildStatus(
        type: MaterialType?, iconId: Int, h: LocalizedKey, link: NavigationFlow, s: String? = null
    ): Status? = type?.let {
        Status(
            icon = iconId,
            title = capitalize(configProvider.getString(h.key)),
            value = type.totalCount().toString(),
            subtitle = s,
            navAction = NavigationAction.WebView(WebViewFragmentArgs(h.key, link, Presenter.MY_BORROWING))
        )
    }
}
