/*
 * Reports whether multi-account self-checkout is on, which needs both the multiple-accounts
 * feature and its self-checkout toggle enabled.
 */
package app.checkedout.ui

import app.localization.FeatureToggles
import app.localization.LibraryFeature

class MultipleAccountsCheck(val accounts: FeatureToggles) : Function0<Boolean> {

    override fun invoke() = accounts.isFeatureEnabled(LibraryFeature.MULTIPLE_ACCOUNTS) &&
            accounts.isFeatureEnabled(LibraryFeature.MULTI_ACCOUNT_FOR_SELF_CHECKOUT)
}
