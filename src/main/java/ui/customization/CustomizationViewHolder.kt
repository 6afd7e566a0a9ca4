package ui.customization

import androidx.recyclerview.widget.RecyclerView
import app.databinding.HomeCustomizationBinding
import app.localization.LocalizedStrings

/**
 * View holder class for customize home screen settings.
 *
 * @param binding Layout bindings for the views
 * @param stringsDataSource Localized strings for the view elements.
 * @param titleResId Optional resId passed on to the item binding
 * @param subtitleResId Optional resId passed on to the item binding
 * @param clickListener Listener for move and visibility actions.
 */
internal class CustomizationViewHolder(
    val binding: HomeCustomizationBinding,
    val stringsDataSource: LocalizedStrings,
    val titleResId: Int?,
    val subtitleResId: Int?,
    val clickListener: CustomizationListAdapter.CustomizationListener
) : RecyclerView.ViewHolder(binding.getRoot())
