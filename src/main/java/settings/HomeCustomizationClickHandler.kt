/*
 * Reports whether home customization is enabled by asking the view model's feature repository, and
 * does nothing else.
 */
package settings

import app.localization.LibraryFeature
import com.selsanex.ui.fragments.settings.SettingsViewModel

internal class HomeCustomizationClickHandler(val viewModel: SettingsViewModel): () -> Boolean {
    override fun invoke(): Boolean {
        return viewModel.featureRepository.isFeatureEnabled(LibraryFeature.HOME_CUSTOMIZATION)
    }
}
