package settings

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SingleTextBinding

/**
 * Holder for a settings section header (item_settings_header_layout); headers take no clicks.
 */
class SettingsHeaderViewHolder(val binding: SingleTextBinding) : RecyclerView.ViewHolder(binding.root)
