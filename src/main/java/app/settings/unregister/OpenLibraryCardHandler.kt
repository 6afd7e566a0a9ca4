package app.settings.unregister

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.navigation.fragment.findNavController
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.settings.interaction.unregisteraccount.UnregisterAccountFragment
import java.io.Serializable

/**
 * Navigates to the library card screen with the presenter set to UNREGISTER.
 *
 * @property fragment The UnregisterAccountFragment instance used for navigation
 */
class OpenLibraryCardHandler(
    private val fragment: UnregisterAccountFragment
) : (View) -> Unit {

    /**
     * Handles the click event.
     *
     * @param view The view that was clicked
     */
    override fun invoke(view: View) {
        // The "presenter" key must match the argument name the library card destination reads.
        with(fragment) {
            val navController = findNavController()
            val presenter = Presenter.UNREGISTER
            val bundle = Bundle()
            // Parcelable is tried first. An enum is Serializable, so an enum Presenter takes the
            // putSerializable branch.
            if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
                bundle.putParcelable("presenter", presenter as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
                    throw UnsupportedOperationException(
                        Presenter::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("presenter", presenter as Serializable)
            }
            // Passing null NavOptions means the default transitions and back stack behaviour
            // apply.
            navController.navigate(R.id.to_libraryCard, bundle, null)
        }
    }
}
