/*
 * Reports whether the multiple accounts feature is enabled, asking the view model's feature flag
 * provider again on each call.
 */
package app.settings.unregister

import app.localization.LibraryFeature
import com.selsanex.ui.fragments.settings.interaction.unregisteraccount.UnregisterAccountViewModel

class MultipleAccountsProvider(
    private val viewModel: UnregisterAccountViewModel
) : () -> Boolean {
    override fun invoke(): Boolean = viewModel.featureFlagProvider.isFeatureEnabled(
        LibraryFeature.MULTIPLE_ACCOUNTS
    )
}
