package app.settings.nav

import androidx.lifecycle.Observer
import com.selsanex.ui.fragments.settings.interaction.SettingsWebViewFragment

/**
 * Kinds 0 and 1 (the card list changed, a card was removed) read the toolbar avatar again; kind 2
 * puts the new initials in the toolbar.
 */
class RefreshObserver(private val fragment: SettingsWebViewFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (kind == 2) {
            fragment.getInitialsView(fragment.binding.toolbar)?.text = value as String?
        } else {
            fragment.viewModel.getAvatarStyle()
        }
    }
}
