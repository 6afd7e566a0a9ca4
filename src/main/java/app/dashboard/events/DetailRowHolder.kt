/*
 * Holds a row's generated view binding and uses the binding's root as the row view.
 */
package app.dashboard.events

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ExpandableListBinding

class DetailRowHolder(val binding: ExpandableListBinding) : RecyclerView.ViewHolder(binding.root)
