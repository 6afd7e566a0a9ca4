/*
 * Reports whether the multiple-accounts library feature is enabled, checking the feature toggles
 * afresh on every call.
 */
package app.elrifen

import app.localization.FeatureToggles
import app.localization.LibraryFeature

class MultipleAccountsProvider(private val accountManager: FeatureToggles) : () -> Boolean {
    override fun invoke(): Boolean {
        return accountManager.isFeatureEnabled(LibraryFeature.MULTIPLE_ACCOUNTS)
    }
}
