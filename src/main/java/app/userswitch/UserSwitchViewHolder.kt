package app.userswitch

import androidx.recyclerview.widget.RecyclerView
import app.databinding.LibraryCardBinding
import com.selsanex.ui.viewhelpers.userswitch.UserSwitchViewModel

/**
 * ViewHolder for UserSwitchAdapter.
 */
class UserSwitchViewHolder(private val binding: LibraryCardBinding,
                           private val userSwitchViewModel: UserSwitchViewModel,
                           val listener: LibraryCardSelectListener?) :
    RecyclerView.ViewHolder(binding.root) {}
