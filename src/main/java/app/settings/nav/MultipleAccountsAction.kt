/*
 * No-argument callback that reports whether the multiple-accounts feature is turned on in the
 * given feature toggles.
 */
package app.settings.nav

import app.localization.FeatureToggles
import app.localization.LibraryFeature

class MultipleAccountsAction(val accountManager: FeatureToggles) :
    Function0<Boolean> {
    override fun invoke(): Boolean {
        return accountManager.isFeatureEnabled(LibraryFeature.MULTIPLE_ACCOUNTS)
    }

}
