/*
 * Single-value result type that ExternalWebClient's router receives.
 */
package web.deeplink

enum class ActionResult {
    SUCCESS
}
