/*
 * Holds the generated binding for one checked-out row so the adapter can rebind it.
 */
package app.checkedout.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CheckedOutItemBinding

class CheckedOutViewHolder(val binding: CheckedOutItemBinding) :
    RecyclerView.ViewHolder(binding.root)
