/*
 * Reports whether multiple accounts are enabled by asking the view model's feature repository, and
 * does nothing else.
 */
package settings

import app.localization.LibraryFeature
import com.selsanex.ui.fragments.settings.SettingsViewModel

internal class MultipleAccountsClickHandler(val viewModel: SettingsViewModel): () -> Boolean {
    override fun invoke(): Boolean {
        return viewModel.featureRepository.isFeatureEnabled(LibraryFeature.MULTIPLE_ACCOUNTS)
    }
}
