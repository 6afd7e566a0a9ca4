package settings

import androidx.recyclerview.widget.RecyclerView
import app.databinding.FrameButtonBinding
import app.ui.recycler.ClickCallback

/**
 * Holder for a settings row (item_settings_row_layout). With a null listener the row's taps are
 * dropped.
 */
class SettingsRowHolder(
    val binding: FrameButtonBinding,
    val listener: ClickCallback<Any>?
) : RecyclerView.ViewHolder(binding.root)
