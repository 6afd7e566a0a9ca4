/*
 * A click callback that builds a popup menu from the action menu's context, anchor view and menu
 * resource. It retitles the remove and edit items from localized strings, then shows the menu.
 * Item clicks go to an EditRemoveMenuListener over the same action menu, whose remove and cancel
 * callbacks are then set to actions for this fragment and branch.
 */
package com.selsanex.ui.fragments.settings.interaction.eltevo

import android.view.View
import android.widget.ImageButton
import android.widget.PopupMenu
import com.selsanex.core.datamodels.BranchData
import com.selsanex.surreypl.R
import app.eltevo.EditRemoveMenuListener
import app.eltevo.PreferredLocationActionMenu
import app.strings.BranchStatusLabel
import androidx.core.view.MenuItemCompat

class ShowLocationMenuAction(
    private val fragment: ElteVoFragment,
    private val button: ImageButton,
    private val data: BranchData
) : (View) -> Unit {
    override fun invoke(view: View) = with(fragment) {
        val actionMenu = PreferredLocationActionMenu(requireContext(), button, getViewModel())
        val popupMenu = PopupMenu(actionMenu.context, actionMenu.anchorView)
        popupMenu.inflate(actionMenu.menuResId)
        val menu = popupMenu.menu
        menu.findItem(R.id.action_remove).run {
            title = actionMenu.viewModel.getString(BranchStatusLabel.REMOVE_LOCATION.key)
            // A null tint list removes any tint, so the item's icon keeps its own colours.
            MenuItemCompat.setIconTintList(this, null)
        }
        menu.findItem(R.id.action_edit).run {
            title = actionMenu.viewModel.getString(BranchStatusLabel.EDIT_LOCATION.key)
            MenuItemCompat.setIconTintList(this, null)
        }
        popupMenu.setOnMenuItemClickListener(EditRemoveMenuListener(actionMenu))
        popupMenu.show()
        actionMenu.onRemoveClick = RemoveBranchAction(fragment, data)
        actionMenu.onCancelClick = EditBranchAction(fragment, data)
    }
}
