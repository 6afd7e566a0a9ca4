package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageOnlyBinding

/**
 * Holder of a divider row: its layout is static, so only the root view is used.
 */
class SectionDividerHolder(binding: ImageOnlyBinding) : RecyclerView.ViewHolder(binding.root)
