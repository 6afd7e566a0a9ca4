package app.userswitch

import androidx.recyclerview.widget.RecyclerView
import app.databinding.LibraryCardBinding4
import com.selsanex.ui.viewhelpers.userswitch.UserSwitchViewModel

/**
 * ViewHolder for UserSwitchAdapter.
 */
class UserSwitchViewHolder(val binding: LibraryCardBinding4,
                           val viewModel: UserSwitchViewModel,
                           val listener: LibraryCardSelectListener?) :
    RecyclerView.ViewHolder(binding.root) {}
