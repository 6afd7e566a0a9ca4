/*
 * Holds what a location action menu needs: context, anchor button, view model, menu resource, and
 * remove and cancel callbacks left null until a caller sets them.
 */
package app.eltevo

import android.content.Context
import android.view.View
import android.widget.ImageButton
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.settings.interaction.eltevo.ElteVoViewModel

class PreferredLocationActionMenu(
    val context: Context,
    anchorView: ImageButton,
    val viewModel: ElteVoViewModel
) {
    val menuResId: Int = R.menu.menu_preferred_location_action
    val anchorView: View = anchorView

    var onRemoveClick: (() -> Unit)? = null
    var onCancelClick: (() -> Unit)? = null
}
