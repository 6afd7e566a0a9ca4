/*
 * Sets the User-Agent header on every outgoing request to one fixed string, replacing any value
 * already present, then passes the request on.
 */
package app.network

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class UserAgentInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newRequest = request.newBuilder()
                .header("User-Agent", "BiblioApp/2.10.1 (Android; 1305)")
                .build()

        return chain.proceed(newRequest)
    }


}
