/*
 * Connects OkHttp's cookie handling to the Android WebView cookie store, so HTTP requests and web
 * views see the same cookies. OkHttp calls loadForRequest and saveFromResponse, which go through
 * the get and put overrides. get reads from the WebView store, and put writes to both the
 * superclass and the WebView store.
 */
package app.cookies

import android.webkit.CookieManager
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import java.net.CookieManager as JavaCookieManager
import java.net.CookieStore
import java.net.URI

class WebViewCookieHandler(private val webViewCookieManager: CookieManager) : JavaCookieManager(), CookieJar {

    /**
     * Any caller that asks for the cookie store gets UnsupportedOperationException.
     */
    override fun getCookieStore(): CookieStore = throw UnsupportedOperationException()

    /**
     * Passes a non-null empty map so get reads from the WebView store. Each Cookie header is split
     * on ";", and pieces that Cookie.parse rejects are dropped. For example, "a=1; b=2" becomes
     * two parse attempts. Any exception is printed and gives an empty list.
     */
    override fun loadForRequest(url: HttpUrl): List<Cookie> = try {
        with(get(url.toUri(), HashMap())) {
            values.flatMap {
                it.flatMap { header ->
                    header.split(";")
                        .mapNotNull { Cookie.parse(url, it) }
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        emptyList()
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        try {
            val uri = url.toUri()
            // Turns each cookie back into header text with toString, so put can handle these
            // cookies the same way as a real Set-Cookie response.
            val responseHeaders = mapOf("Set-Cookie" to cookies.map { it.toString() })
            put(uri, responseHeaders)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun get(uri: URI?, requestHeaders: MutableMap<String, List<String>>?): Map<String, List<String>> {
        // Only when both arguments are non-null does the WebView value become the single Cookie
        // header. If the WebView has no cookie for the URL, the map is empty.
        return if (uri == null || requestHeaders == null) {
            super.get(uri, requestHeaders)
        } else {
            val urlString = uri.toString()
            val headers = HashMap<String, List<String>>()
            webViewCookieManager.getCookie(urlString)?.let {
                headers["Cookie"] = listOf(it)
            }
            headers
        }
    }

    override fun put(uri: URI?, responseHeaders: Map<String, List<String>>?) {
        // The superclass is updated before the WebView store, even when the arguments are null.
        super.put(uri, responseHeaders)
        if (uri != null && responseHeaders != null) {
            val urlString = uri.toString()
            for (key in responseHeaders.keys) {
                if (key == "Set-Cookie") {
                    // Each Set-Cookie value is passed to the WebView separately under the full URI
                    // string.
                    val cookies = responseHeaders[key] ?: break
                    for (cookie in cookies) {
                        webViewCookieManager.setCookie(urlString, cookie)
                    }
                }
            }
        }
    }

}
