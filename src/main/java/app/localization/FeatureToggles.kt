/*
 * Contract for checking library feature switches and reading the GA4 credentials.
 */
package app.localization

interface FeatureToggles {

    fun isFeatureEnabled(feature: LibraryFeature): Boolean

    fun getGa4Credentials(): Pair<String?, String?>
}
