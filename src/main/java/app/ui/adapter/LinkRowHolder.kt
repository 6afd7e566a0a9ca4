/*
 * Row view holder keeping the inflated binding and the optional callback that row clicks report
 * to.
 */
package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.DisclosureItemBindingBase
import app.ui.recycler.ClickCallback

class LinkRowHolder(
    val binding: DisclosureItemBindingBase,
    val listener: ClickCallback<Any>?
) : RecyclerView.ViewHolder(binding.root)
