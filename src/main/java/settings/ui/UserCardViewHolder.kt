package settings.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.AvatarTextBinding
import app.ui.recycler.ClickCallback

/** The patron's card row in settings; a null clickCallback makes taps on it do nothing. */
class UserCardViewHolder(
    val binding: AvatarTextBinding,
    val clickCallback: ClickCallback<Any>?
) : RecyclerView.ViewHolder(binding.root)
