/*
 * Carousel row holder that keeps the binding plus the strings source, messages and click lambda
 * that CarouselAdapter needs when binding and handling clicks.
 */
package galdanix

import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerBinding
import app.localization.LocalizedStrings
import com.selsanex.core.datamodels.BibsData

class CarouselViewHolder (
    val binding: RecyclerBinding,
    val stringsDataSource: LocalizedStrings,
    val localizedMessages: Map<String, String>,
    val onItemClick: ((BibsData) -> Unit)?,
) : RecyclerView.ViewHolder(binding.root)
