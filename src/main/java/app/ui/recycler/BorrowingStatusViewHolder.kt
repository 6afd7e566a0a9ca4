/*
 * View holder pairing an ImageTextBinding with an optional click callback that receives
 * BorrowingItem.Status rows.
 */
package app.ui.recycler

import androidx.recyclerview.widget.RecyclerView
import app.borrowing.BorrowingItem
import app.databinding.ImageTextBinding

class BorrowingStatusViewHolder(
  val binding: ImageTextBinding,
  val clickCallback: ClickCallback<BorrowingItem.Status>?
) : RecyclerView.ViewHolder(binding.root)
