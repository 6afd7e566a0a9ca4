/*
 * Keeps the inflated item binding together with the click callback and view model supplied at
 * creation, so that binding and click handling can reach them later.
 */
package app.librarymessage.list

import androidx.recyclerview.widget.RecyclerView
import app.ui.recycler.ClickCallback
import app.databinding.LibraryMessageListBinding
import com.selsanex.core.datamodels.SystemMessageData
import com.selsanex.ui.fragments.librarymessage.list.LibraryMessageListViewModel

class MessageViewHolder(
    val binding: LibraryMessageListBinding,
    val clickListener: ClickCallback<SystemMessageData>?,
    val libraryMessageListViewModel: LibraryMessageListViewModel
) : RecyclerView.ViewHolder(binding.root)
