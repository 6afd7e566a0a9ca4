/*
 * Callback that writes each boolean it receives into the fragment's view-model loading value.
 */
package app.settings.nav

import com.selsanex.ui.fragments.settings.interaction.SettingsWebViewFragment

class PageLoadingReference(private val fragment: SettingsWebViewFragment) : Function1<Boolean, Unit> {
    override fun invoke(booleanValue: Boolean) {
        fragment.viewModel.loading.value = booleanValue
    }
}
