package app.filters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseTextBinding
import app.ui.recycler.ClickCallback

/**
 * Holder for filter link rows. With a null clickCallback the row's taps are dropped.
 */
class FilterLinkHolder(
    val binding: BaseTextBinding,
    val clickCallback: ClickCallback<in FilterLinkItem>?
) : RecyclerView.ViewHolder(binding.root)
