package settings

import androidx.recyclerview.widget.RecyclerView
import app.databinding.FilterButtonBindingBase
import app.ui.recycler.ClickCallback

/**
 * Holder for the settings logout button (item_settings_logout_button). With a null clickCallback
 * the button's taps are dropped.
 */
class LogoutViewHolder(
    val binding: FilterButtonBindingBase,
    val clickCallback: ClickCallback<SettingsAdapter.SettingsItem.LogoutItem>?
) : RecyclerView.ViewHolder(binding.root)
