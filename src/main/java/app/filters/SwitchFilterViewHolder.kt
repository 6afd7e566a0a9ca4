/*
 * Holds the view binding for a switch filter row and its optional click callback.
 */
package app.filters

import androidx.recyclerview.widget.RecyclerView
import app.ui.recycler.ClickCallback
import app.databinding.SwitchSettingBinding

class SwitchFilterViewHolder(val binding: SwitchSettingBinding, val clickCallback: ClickCallback<SwitchFilter>?) :
    RecyclerView.ViewHolder(binding.root)
