/*
 * Supplies the rows of the home screen customization list. It inflates a binding for each row and
 * wraps it in a CustomizationViewHolder carrying the adapter's strings, resIds and listener. On
 * bind, it wires the two move buttons and the visibility checkbox to that listener. Rows are
 * matched by header, and a checkbox change writes isVisible onto the bound item before the
 * listener is told.
 */
package ui.customization

import android.view.LayoutInflater
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.ui.recycler.DelegateAdapter
import app.barcode.NavigationHelper
import app.databinding.HomeCustomizationBinding
import app.localization.LocalizedStrings
import app.strings.SettingsStringKey
import app.ui.helpers.setOnClickAction
import com.selsanex.core.datamodels.HomeCustomizationDataModel
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.settings.customization.CustomizeHomeScreenViewModel

/**
 * Adapter to manage the text elements for the customization settings
 * @param stringsDataSource The viewModel used by the fragment that the recycler view resides in.
 * @param titleResId Optional resId passed on to the item binding
 * @param subtitleResId Optional resId passed on to the item binding
 * @param listener Listener for move and visibility actions.
 */
internal class HomeCustomizationItemAdapter(
    stringsDataSource: CustomizeHomeScreenViewModel,
    private val titleResId: Int?,
    private val subtitleResId: Int?,
    private val listener: CustomizationListAdapter.CustomizationListener
) : DelegateAdapter<HomeCustomizationDataModel>(HomeCustomizationDataModel::class.java, null) {

    /**
     * The view model is held only as LocalizedStrings, and every holder reuses this one reference.
     */
    private val strings: LocalizedStrings = stringsDataSource

    /**
     * Header identifies a row, so an item whose position or visibility changed still counts as the
     * same row.
     */
    override fun areItemsTheSame(
        oldItem: HomeCustomizationDataModel,
        newItem: HomeCustomizationDataModel
    ): Boolean = oldItem.header == newItem.header

    override fun areContentsTheSame(
        oldItem: HomeCustomizationDataModel,
        newItem: HomeCustomizationDataModel
    ): Boolean = oldItem == newItem


    override val layoutId: Int get() = R.layout.item_home_screen_customization_layout

    override fun createViewHolder(parent: RecyclerView): CustomizationViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the row view itself; every holder gets
        // the same strings, resIds and listener.
        val binding = HomeCustomizationBinding.inflate(
            inflater,
            parent,
            false
        )
        return CustomizationViewHolder(
            binding,
            strings,
            titleResId,
            subtitleResId,
            listener
        )
    }

    override fun bindViewHolder(
        item: HomeCustomizationDataModel,
        viewHolder: RecyclerView.ViewHolder
    ) {
        // Holders come from createViewHolder above, so the cast holds; a holder of any other type
        // would throw ClassCastException.
        val holder = viewHolder as CustomizationViewHolder
        holder.binding.apply {
            model = item
            // The holder's strings and the two optional resIds go to the layout's variables before
            // the listeners are wired.
            setItem(holder.stringsDataSource)
            setIndex(holder.titleResId)
            setCount(holder.subtitleResId)
        }.also { binding ->
            val title = holder.stringsDataSource.getString(item.header.key)
            // The button bound as moveUpButton sends moveDown and announces MOVE_DOWN_SECTION, so
            // its click and its spoken label agree; moveDownButton below does the same with
            // moveUp. The localized header fills the name placeholder.
            binding.moveUpButton.apply {
                setOnClickAction {
                    holder.clickListener.moveDown(item)
                }
                contentDescription = NavigationHelper.formatString(
                    holder.stringsDataSource,
                    SettingsStringKey.MOVE_DOWN_SECTION.key,
                    hashMapOf(
                        "name" to title
                    )
                )
            }
            binding.moveDownButton.apply {
                setOnClickAction {
                    holder.clickListener.moveUp(item)
                }
                contentDescription = NavigationHelper.formatString(
                    holder.stringsDataSource,
                    SettingsStringKey.MOVE_UP_SECTION.key,
                    hashMapOf(
                        "name" to title
                    )
                )
            }.also {
                // A new listener replaces the previous one on every bind, so a recycled row never
                // reports changes for the item it showed before.
                val checkedListener = CompoundButton.OnCheckedChangeListener { checkBox, isChecked ->
                    // The row's model follows its box (the layout binds isVisible both ways).
                    item.isVisible = isChecked
                    // Checked means the section is shown, so the description offers the hide
                    // action; unchecked offers the show action.
                    if (isChecked) {
                        checkBox.contentDescription = NavigationHelper.formatString(
                            holder.stringsDataSource,
                            SettingsStringKey.HIDE_SECTION.key,
                            hashMapOf(
                                "name" to title
                            )
                        )
                    } else {
                        checkBox.contentDescription = NavigationHelper.formatString(
                            holder.stringsDataSource,
                            SettingsStringKey.SHOW_SECTION.key,
                            hashMapOf(
                                "name" to title
                            )
                        )
                    }
                    // This runs after item.isVisible is set, so the receiver sees the new value;
                    // FragmentCustomizationListener copies it onto the view model's item with the
                    // same header.
                    holder.clickListener.updateVisibility(item)
                }
                binding.checkBox.setOnCheckedChangeListener(checkedListener)
            }
        }.executePendingBindings()
    }
}
