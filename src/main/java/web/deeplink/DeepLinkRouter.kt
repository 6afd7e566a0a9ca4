/*
 * Carries out navigation to a destination resolved from a link.
 */
package web.deeplink

interface DeepLinkRouter<T> {
    fun route(destination: Any)
}
