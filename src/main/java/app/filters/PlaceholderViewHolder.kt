/*
 * Holds the image binding for a placeholder row, with no click handling.
 */
package app.filters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseImageBinding

class PlaceholderViewHolder(binding: BaseImageBinding) : RecyclerView.ViewHolder(binding.root)
