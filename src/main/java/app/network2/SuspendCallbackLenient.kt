package app.network2

import kotlin.coroutines.Continuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Callback for an awaited response.
 */
class SuspendCallbackLenient(val continuation: Continuation<Any?>) : Callback<Any?> {
    /**
     * Resumes a suspended coroutine from a Retrofit callback. A 2xx status resumes it with the
     * body; any other status fails with HttpException, and transport errors pass through.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        if(response.code() in 200..299) {
            // A null body, for example on a 204, resumes as a success with null rather than
            // failing.
            continuation.resumeWith(Result.success(response.body()))
        } else {
            continuation.resumeWith(Result.failure(HttpException(response)))
        }
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        continuation.resumeWith(Result.failure(t))
    }
}
