/*
 * Builds and fills the card picker's rows, one per stored library card. The list creates a holder
 * with the shared view model and selection listener, then binds each card to it; rows match by
 * card id and redraw when any field of the card changes. The base gets no click callback, so taps
 * go through the listener set at bind.
 */
package app.userswitch

import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.barcode.NavigationHelper
import app.databinding.LibraryCardBinding4
import app.strings.SettingsStringKey
import app.ui.helpers.setOnClickAction
import app.ui.recycler.DelegateAdapter
import com.bumptech.glide.Glide
import com.selsanex.database.entities.LibraryCard
import com.selsanex.surreypl.R
import com.selsanex.ui.viewhelpers.userswitch.UserSwitchViewModel
import de.hdodenhof.circleimageview.CircleImageView

/**
 * The account row of the card picker: the library-card kind of savedsearch.ui.MultiTypeListAdapter,
 * on its own while that shared adapter waits for its other kinds' holders.
 */
class UserSwitchDelegate(
    private val viewModel: UserSwitchViewModel,
    private val listener: LibraryCardSelectListener?
) : DelegateAdapter<LibraryCard>(LibraryCard::class.java, null) {

    override val layoutId: Int get() = R.layout.item_switch_user_layout

    override fun areItemsTheSame(oldItem: LibraryCard, newItem: LibraryCard) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: LibraryCard, newItem: LibraryCard) = oldItem == newItem

    override fun createViewHolder(parent: RecyclerView): RecyclerView.ViewHolder = UserSwitchViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_switch_user_layout, parent, false),
        viewModel, listener
    )

    override fun bindViewHolder(item: LibraryCard, viewHolder: RecyclerView.ViewHolder) {
        val holder = viewHolder as UserSwitchViewHolder
        val binding: LibraryCardBinding4 = holder.binding
        binding.libraryCard = item
        binding.userSwitch = holder.viewModel
        val root = binding.root
        // The signed-in account's row is disabled and says so instead of offering a switch.
        root.isEnabled = !item.isDefault
        // A default card gets the signed-in description and any other the use-account one; both
        // fill the name placeholder with the card's full name.
        val key = if (item.isDefault) SettingsStringKey.SIGNED_IN_ACCESSIBILITY_TEXT else SettingsStringKey.USE_ACCOUNT_ACCESSIBILITY_TEXT
        root.contentDescription = NavigationHelper.formatString(holder.viewModel, key.key, hashMapOf(Pair("name", item.fullName)))
        root.setOnClickAction(LibraryCardClickListener(item, holder))
        // A row without an avatarImage view skips the Glide load.
        root.findViewById<CircleImageView>(R.id.avatarImage)?.let { Glide.with(root.context).load(item.avatarUrl).into(it) }
        // Applies the data binding now rather than at the next frame, so the row is measured with
        // its card's values.
        binding.executePendingBindings()
    }
}
