/*
 * Resumes a suspended coroutine from an asynchronous Retrofit callback. A 2xx response resumes it
 * with the non-null body. A 2xx response with a null body fails with KotlinNullPointerException,
 * and the message names the declaring interface and method. A non-2xx status fails with
 * HttpException, and transport errors pass through unchanged.
 */
package app.network2

import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import okhttp3.Request
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response

/**
 * Callback for an awaited response whose body must not be null.
 */
class SuspendCallbackChecked(val continuation: Continuation<Any?>) : Callback<Any?> {

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        // Example: a 204 counts as success here, so its empty body takes the null-body failure
        // path rather than HttpException.
        if(response.code() in 200..299) {
            response.body()?.let {
                continuation.resumeWith(Result.success(it))
            } ?: continuation.resumeWith(
                Result.failure(
                    KotlinNullPointerException(kotlin.run {
                        val request: Request = call.request()
                        // Retrofit tags the requests it builds from service methods with
                        // Invocation; the !! throws if that tag is absent.
                        val invocation: Invocation = request.tag(Invocation::class.java)!!
                        val method: Method = invocation.method()
                        val e: Class<*> = method.declaringClass
                        val methodName: String = method.name
                        ("Response from ${e.name}." + ("$methodName was null but response body type was declared as non-null"))
                    })
                ))

        } else {

            continuation.resumeWith(Result.failure(HttpException(response)))
        }
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {

        continuation.resumeWith(Result.failure(t))
    }
}
