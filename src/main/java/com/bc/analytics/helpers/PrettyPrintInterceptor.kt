/*
 * Logs each HTTP call passing through this OkHttp interceptor by handing it to a logging
 * interceptor that writes every line to standard output, prefixed with an emoji and "Analytics:".
 */
package com.bc.analytics.helpers

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

internal class PrettyPrintInterceptor : Interceptor {

    /**
     * Built on the first intercept call and reused afterwards; BODY level logs headers and full
     * request and response bodies.
     */
    private val loggingInterceptor: HttpLoggingInterceptor by lazy {
        val interceptor = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                println("$${getEmojiByUnicode(0x1F4CA)} Analytics: $message")
            }
        })
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        interceptor
    }


    private fun prettyPrint(json: String): String {
        val gson: Gson = GsonBuilder().setPrettyPrinting().create()
        val jsonElement: Any = gson.fromJson(json, Map::class.java)
        return gson.toJson(jsonElement)
    }

    fun getEmojiByUnicode(unicode: Int): String {
        // Character.toChars yields a surrogate pair for code points above the basic plane and
        // throws IllegalArgumentException for invalid ones.
        return String(Character.toChars(unicode))
    }


    override fun intercept(chain: Interceptor.Chain): Response {
        return loggingInterceptor.intercept(chain)
    }
}
