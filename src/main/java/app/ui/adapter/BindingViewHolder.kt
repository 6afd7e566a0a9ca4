/*
 * Wraps a single-view-model data binding so a RecyclerView can hold its root.
 */
package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SingleViewModelBinding

class BindingViewHolder(val binding: SingleViewModelBinding) : RecyclerView.ViewHolder(binding.root) {

}
