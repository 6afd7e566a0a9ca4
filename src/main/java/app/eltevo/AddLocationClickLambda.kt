/*
 * Opens the preferred-location sheet in ADD mode for the HOME-style PREFERRED_LOCATION presenter
 * whenever the view is clicked, shown through the fragment's child fragment manager without a tag.
 */
package app.eltevo

import android.view.View
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.settings.interaction.eltevo.ElteVoFragment

internal class AddLocationClickLambda(private val fragment: ElteVoFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        PreferredLocationActionSheet.ActionSheetFactory.newInstance(
            PreferredLocationAction.ADD,
            Presenter.PREFERRED_LOCATION
        ).show(fragment.childFragmentManager, null)
    }
}
