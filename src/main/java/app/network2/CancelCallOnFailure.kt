/*
 * Cancels the wrapped Retrofit call whenever it is invoked, whatever the throwable is.
 */
package app.network2

import retrofit2.Call

class CancelCallOnFailure(val call: Call<Any?>): (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        call.cancel()
    }

}
