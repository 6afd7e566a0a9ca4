/*
 * Resumes a suspended coroutine with the whole Retrofit Response for every status code, leaving
 * status checks to the caller. Only transport failures resume it with an exception.
 */
package app.network2

import kotlin.coroutines.Continuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback for a raw response.
 */
class SuspendCallbackRaw(val continuation: Continuation<Any?>): Callback<Any?> {
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {

        // A 404 or 500 also arrives here as a success.
        continuation.resumeWith(Result.success(response))
    }


     override fun onFailure(call: Call<Any?>, t: Throwable) {

                continuation.resumeWith(Result.failure(t))
    }
}
