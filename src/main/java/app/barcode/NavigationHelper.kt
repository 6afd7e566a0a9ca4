package app.barcode

import android.content.Context
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.core.IllUrlFilter
import app.core.UrlNavigationInterceptor
import app.common.parseColorOrNull
import app.common.contentDescription
import com.selsanex.core.datamodels.EventsData
import app.core.ViewState
import app.localization.CustomLinks
import app.localization.LocalizedStrings
import app.localization.PluralCountCategory
import app.strings.LocaleFormatter
import app.ui.helpers.AccountWebViewClient
import app.ui.helpers.findTitleView
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * Helpers the whole app shares: fragment navigation, localized strings with `(name)` placeholders,
 * the URL rules of the web screens and login, WebView wiring and a few view-state binding adapters.
 */
object NavigationHelper {

    /** The status an event card's tag shows: cancelled or featured, or none. */
    @JvmStatic
    fun getEventStatus(event: EventsData) = event.eventStatus

    /** What a screen reader says for an event card. */
    @JvmStatic
    fun getContentDescription(event: EventsData, strings: LocalizedStrings) = event.contentDescription(strings)

    /** Follows the action on the fragment's navigation controller. */
    @JvmStatic
    fun navigate(fragment: Fragment, direction: NavDirections) {
        fragment.findNavController().navigate(direction)
    }

    /** Goes up one level in the fragment's navigation graph. */
    @JvmStatic
    fun navigateUp(fragment: Fragment) {
        fragment.findNavController().navigateUp()
    }

    /** Pops the fragment's destination (a dialog destination is dismissed). */
    @JvmStatic
    fun navigateBack(fragment: Fragment) {
        fragment.findNavController().popBackStack()
    }

    /** Marks the toolbar's title as an accessibility heading. */
    @JvmStatic
    fun setupToolbar(toolbar: Toolbar) {
        toolbar.findTitleView()?.isAccessibilityHeading = true
    }

    /**
     * The localized string for the key with each `(name)` placeholder replaced by its argument;
     * placeholders without an argument stay as they are and a null argument becomes empty.
     */
    @JvmStatic
    fun formatString(strings: LocalizedStrings, key: String, args: Map<String, String?>): String =
        fill(strings.getString(key), args)

    /** The plural string for the count (its "count" filled in), then the other placeholders. */
    @JvmStatic
    fun getPluralString(
        strings: LocalizedStrings,
        keys: Map<PluralCountCategory, String>,
        count: Int,
        args: Map<String, String?>,
    ): String = fill(strings.getQuantityString(HashMap(keys), count), args)

    private fun fill(text: String, args: Map<String, String?>): String =
        args.entries.fold(text) { result, (name, value) -> result.replace("($name)", value ?: "") }

    /**
     * The settings' link for the key (`targets[key].url`) with the placeholders filled from
     * params, each value encoded for a URL ("arts & crafts" → "arts%20%26%20crafts"); null when
     * no link is set for the key.
     */
    @JvmStatic
    fun buildUrl(links: CustomLinks, key: String, params: Map<String, String?>): String? =
        links.getCustomLinkUrl(key)?.let { fill(it, params.mapValues { (_, value) -> value?.let(Uri::encode) }) }

    /**
     * The address a web view loads: https when the URL names no scheme, with the app's locale as
     * the `locale` query parameter when one is known. A blank URL stays blank.
     */
    @JvmStatic
    fun buildUrl(url: String, urlBuilder: LocaleFormatter): String {
        if (url.isBlank()) return url
        val absolute = if (Uri.parse(url).scheme == null) "https://${url.removePrefix("//")}" else url
        val locale = urlBuilder.locale ?: return absolute
        return Uri.parse(absolute).buildUpon()
            .appendQueryParameter("locale", locale.toLanguageTag())
            .build()
            .toString()
    }

    /** Each query parameter of the URI with its first value. */
    @JvmStatic
    fun getQueryMap(uri: Uri): Map<String, String> =
        uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() }

    /** A redirect the app follows must be an https address with a host. */
    @JvmStatic
    fun isValidRedirect(uri: Uri): Boolean =
        uri.scheme.equals("https", ignoreCase = true) && !uri.host.isNullOrBlank()

    /** A link in an app scheme rather than a web address. */
    @JvmStatic
    fun isDeepLink(uri: Uri): Boolean {
        val scheme = uri.scheme ?: return false
        return uri.isHierarchical && !scheme.equals("http", true) && !scheme.equals("https", true)
    }

    /** Whether the URI is on the host of the library's CMS (cmsUrl, with or without a scheme). */
    @JvmStatic
    fun isCmsLink(uri: Uri, cmsUrl: String?): Boolean {
        if (cmsUrl.isNullOrBlank()) return false
        val cmsHost = Uri.parse(cmsUrl).host ?: cmsUrl.substringBefore('/')
        return uri.host.equals(cmsHost, ignoreCase = true)
    }

    /**
     * Turns on JavaScript and DOM storage, hands the page events to an [AccountWebViewClient] and
     * downloads to downloadCallback.
     */
    @JvmStatic
    @JvmOverloads
    fun setupWebView(
        webView: WebView,
        loadingCallback: (Boolean) -> Unit,
        urlHandler: UrlNavigationInterceptor,
        pageStartedCallback: ((Boolean) -> Unit)? = null,
        downloadCallback: ((String) -> Unit)? = null,
        accountPageCallback: ((Boolean) -> Unit)? = null,
        accountUrlMatcher: IllUrlFilter? = null,
        bibPageCallback: ((Boolean) -> Unit)? = null,
        externalUrlCallback: ((String) -> Unit)? = null,
        pageAddressCallback: ((String?) -> Unit)? = null,
    ) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = AccountWebViewClient(
            loadingCallback,
            urlHandler,
            pageStartedCallback,
            accountPageCallback,
            accountUrlMatcher,
            bibPageCallback,
            pageAddressCallback,
            externalUrlCallback,
        )
        if (downloadCallback != null) {
            webView.setDownloadListener { url, _, _, _, _ -> downloadCallback(url) }
        }
    }

    /** The colour a `#rrggbb` brand colour names, or null when it names none. */
    @JvmStatic
    fun parseColor(color: String): Int? = color.parseColorOrNull()

    /** The text whose character codes the hex codes give ("41", "31" → "A1"). */
    @JvmStatic
    fun hexCodesToString(hexCodes: List<String>): String =
        hexCodes.joinToString("") { it.toInt(16).toChar().toString() }

    /** The value of a string of binary digits, of any width. */
    @JvmStatic
    fun binaryToInt(binary: String): Int = binary.toInt(2)

    /**
     * The pad bytes before a tag's data: the offset byte after a precursor whose offset flag (its
     * top bit) is set, else 0.
     */
    @JvmStatic
    fun countFlaggedBlocks(binaries: List<String>): Int =
        if (binaries.firstOrNull()?.startsWith("1") == true) binaryToInt(binaries.getOrElse(1) { "0" }) else 0

    /** Shows the view only while the state is Loading. */
    @JvmStatic
    fun bindViewState(view: View, state: ViewState<*>?) {
        view.visibility = if (state is ViewState.Loading) View.VISIBLE else View.GONE
    }

    /** Shows and runs the shimmer while the state is Loading; otherwise stops and hides it. */
    @JvmStatic
    fun bindShimmerState(layout: ShimmerFrameLayout, state: ViewState<*>?) {
        bindViewState(layout, state)
        if (state is ViewState.Loading) layout.startShimmer() else layout.stopShimmer()
    }

    /** Shows the view (the locations pager) only once the state holds data. */
    @JvmStatic
    fun bindCallback(view: View, state: ViewState<*>?) {
        view.visibility = if (state is ViewState.Success<*>) View.VISIBLE else View.GONE
    }

    /** Shows the plain toolbar until the state holds data (the collapsing toolbar takes over then). */
    @JvmStatic
    fun bindToolbar(toolbar: Toolbar, state: ViewState<*>?) {
        toolbar.visibility = if (state is ViewState.Success<*>) View.GONE else View.VISIBLE
    }

    /** The text with the colour resource over the range of characters. */
    @JvmStatic
    fun applyColorSpan(text: String, range: IntRange, colorRes: Int, context: Context): SpannableString =
        SpannableString(text).apply {
            setSpan(ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), range.first, range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
}
