/*
 * Rewrites each outgoing URL by replacing placeholder path segments. {libraryDomain} becomes the
 * selected library identifier, with a -qa suffix in the QA environment, and {userId} becomes the
 * current user id. The request then proceeds with the rebuilt URL.
 */
package app.network

import com.selsanex.core.helpers.qahelpers.Environment
import okhttp3.Interceptor
import okhttp3.Response
import storage.UserPreferences
import java.io.IOException

class LibraryDomainInterceptor(private val settings: UserPreferences, private val settingsHolder: Lazy<UserPreferences>) : Interceptor {

  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    val url = request.url.newBuilder()
    val urlPathSegments = request.url.pathSegments
    // pathSegments holds decoded segments, so the literal braced name matches. indexOf means only
    // the first matching segment is replaced.
    if (urlPathSegments.contains("{libraryDomain}")) {
      val domainIndex = urlPathSegments.indexOf("{libraryDomain}")
      val environment = settings.selectedEnvironment
      // For example, identifier lib gives lib-qa under QA and lib otherwise. A null identifier
      // falls back to an empty identifier.
      val libraryDomain = (if (environment == Environment.QA) {
        (settingsHolder.value.selectedLibraryIdentifier ?: "") + "-qa"
      } else {
        settingsHolder.value.selectedLibraryIdentifier ?: ""
      })
      url.setPathSegment(domainIndex, libraryDomain)
    }
    if (urlPathSegments.contains("{userId}")) {
      val userIdIndex = urlPathSegments.indexOf("{userId}")
      url.setPathSegment(userIdIndex, settings.currentUserId.toString())
    }
    return chain.proceed(
      request
        .newBuilder()
        .url(url.build())
        .build()
    )
  }
}
