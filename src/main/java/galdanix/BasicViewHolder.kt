/*
 * Holds a LayoutTextBinding and uses its root view as the item view.
 */
package galdanix

import androidx.recyclerview.widget.RecyclerView
import app.databinding.LayoutTextBinding

class BasicViewHolder(val binding: LayoutTextBinding) : RecyclerView.ViewHolder(binding.root)
