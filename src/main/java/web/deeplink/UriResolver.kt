/*
 * Converts a URI into a result of type T.
 */
package web.deeplink

import android.net.Uri

interface UriResolver<T> {
    fun resolve(uri: Uri): T
}
