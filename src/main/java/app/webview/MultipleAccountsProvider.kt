/*
 * Reports on every call whether the multiple-accounts feature is enabled in the given toggle
 * store.
 */
package app.webview

import app.localization.FeatureToggles
import app.localization.LibraryFeature

internal class MultipleAccountsProvider(private val multiAccountStore: FeatureToggles) :
    () -> Boolean {
    override fun invoke(): Boolean = multiAccountStore.isFeatureEnabled(LibraryFeature.MULTIPLE_ACCOUNTS)
}
