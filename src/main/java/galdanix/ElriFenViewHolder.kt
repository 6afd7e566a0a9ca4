/*
 * Shelf row holder keeping the binding, the strings source for the button role and the optional
 * click callback used by ShelfClickHandler.
 */
package galdanix

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextPairBinding2
import app.localization.LocalizedStrings
import app.elrifen.ShelfItem2
import app.ui.recycler.ClickCallback

class ElriFenViewHolder (
    val binding: TextPairBinding2,
    val stringsDataSource: LocalizedStrings,
    val onClick: ClickCallback<in ShelfItem2.Shelf>?) : RecyclerView.ViewHolder(binding.root)
