/*
 * Adapts the WebView cookie-removal callback to a coroutine: it resumes the waiting continuation
 * with Unit, whatever Boolean or null arrives.
 */
package app.session

import android.webkit.ValueCallback

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class CookieRemovalCallback(private val continuation: Continuation<Unit>) : ValueCallback<Boolean> {
    override fun onReceiveValue(value: Boolean?) {
        continuation.resume(Unit)
    }
}
