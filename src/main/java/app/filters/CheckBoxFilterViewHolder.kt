/*
 * Holds the view binding for a checkbox filter row and its optional click callback.
 */
package app.filters

import androidx.recyclerview.widget.RecyclerView
import app.ui.recycler.ClickCallback
import app.databinding.OptionBinding

class CheckBoxFilterViewHolder(
    val binding: OptionBinding,
    val clickCallback: ClickCallback<CheckBoxFilter>?
) :
    RecyclerView.ViewHolder(binding.root)
