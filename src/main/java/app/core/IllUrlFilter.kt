/*
 * Contract for telling whether a URI is an ILL page URL.
 */
package app.core

import android.net.Uri

interface IllUrlFilter {
    fun isIllPageUrl(url: Uri): Boolean
}
