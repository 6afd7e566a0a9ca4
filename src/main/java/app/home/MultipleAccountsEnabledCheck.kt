/*
 * Reports whether the multiple accounts feature flag is enabled, checked on each call.
 */
package app.home

import app.localization.LibraryFeature
import com.selsanex.ui.fragments.mainfragments.home.HomeViewModel

class MultipleAccountsEnabledCheck(private val model: HomeViewModel) : () -> Boolean {
    override fun invoke(): Boolean = model.featureFlagProvider.isFeatureEnabled(LibraryFeature.MULTIPLE_ACCOUNTS)
}
