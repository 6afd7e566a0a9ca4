/*
 * View holder pairing a SelectableItemBinding with an optional callback that receives
 * BorrowingItem.Header clicks.
 */
package app.ui.recycler

import androidx.recyclerview.widget.RecyclerView
import app.borrowing.BorrowingItem
import app.databinding.SelectableItemBinding

class HeaderViewHolder(
   val binding: SelectableItemBinding,
   val clickCallback: ClickCallback<BorrowingItem.Header>?
) : RecyclerView.ViewHolder(binding.root)
