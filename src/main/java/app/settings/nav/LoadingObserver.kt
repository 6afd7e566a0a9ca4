package app.settings.nav

import androidx.lifecycle.Observer
import com.selsanex.ui.fragments.settings.interaction.SettingsWebViewFragment
import com.selsanex.ui.viewhelpers.bindingadapters.setBackgroundTint

/**
 * Kind 0: a card switch in progress shows the page's loading overlay. Kind 1: the account colour
 * tints the toolbar initials.
 */
class LoadingObserver(private val fragment: SettingsWebViewFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (kind == 0) {
            fragment.viewModel.loading.value = value as Boolean
        } else {
            fragment.getInitialsView(fragment.binding.toolbar)?.setBackgroundTint(value as String?)
        }
    }
}
