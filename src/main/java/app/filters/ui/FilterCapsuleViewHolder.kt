package app.filters.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageButtonBinding
import app.ui.recycler.ClickCallback

/** A selected-filter chip row; a null clickCallback makes its remove button do nothing. */
class FilterCapsuleViewHolder(
    val binding: ImageButtonBinding,
    val clickCallback: ClickCallback<in ImageActionHandler>?
) : RecyclerView.ViewHolder(binding.root)
