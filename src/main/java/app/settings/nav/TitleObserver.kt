/*
 * Updates the settings web page's toolbar from one of three LiveData streams, chosen by the kind
 * fixed at construction. Every branch reads the toolbar through the fragment's binding without a
 * null check, so the observer must only be active while that binding exists.
 */
package app.settings.nav

import android.view.View
import androidx.core.view.MenuItemCompat
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel
import com.selsanex.ui.fragments.settings.interaction.SettingsWebViewFragment

/**
 * Kind 0: a card view model message shows as a snackbar. Kind 1: the signed-in text labels the
 * account switch, avatar and initials. Kind 2: an avatar picture replaces the initials.
 */
class TitleObserver(private val fragment: SettingsWebViewFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val toolbar = fragment.binding.toolbar
        when (kind) {
            // A value that is not a snackbar event is ignored, because the safe cast gives null.
            0 -> (value as? LibraryCardViewModel.UiEvent.Snackbar)?.let {
                Snackbar.make(fragment.binding.root, it.message.description, Snackbar.LENGTH_LONG).show()
            }
            1 -> {
                // A null value is passed on as is, so it clears the descriptions and the switch
                // title.
                val text = value as String?
                fragment.getAvatarView(toolbar)?.contentDescription = text
                fragment.getInitialsView(toolbar)?.contentDescription = text
                val switchItem = fragment.getSwitchMenuItem(toolbar)
                switchItem.title = text
                MenuItemCompat.setContentDescription(switchItem, text)
            }
            else -> fragment.getAvatarView(toolbar)?.let {
                it.visibility = View.VISIBLE
                // The initials are hidden so that only the loaded picture shows in their place.
                fragment.getInitialsView(toolbar)?.visibility = View.GONE
                Glide.with(it.context).load(value as String?).into(it)
            }
        }
    }
}
