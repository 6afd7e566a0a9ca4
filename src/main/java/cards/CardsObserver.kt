/*
 * One observer type serves three streams, with id picking the branch; each value is cast unchecked
 * to that stream's type, so a wrong id throws ClassCastException, and any id besides 0 and 1 reads
 * the switch result.
 */
package cards

import android.content.Intent
import androidx.lifecycle.Observer
import app.librarycard.SwitchMode
import app.ui.helpers.MessageTone
import app.ui.helpers.showNeutralSnackbar
import com.selsanex.database.entities.LibraryCard
import com.selsanex.ui.fragments.librarycard.LibraryCardFragment

/**
 * The card screen's observers of its card list (0), its logout progress (1) and its switch result
 * (2), chosen by [id].
 */
class CardsObserver(private val fragment: LibraryCardFragment, private val id: Int) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (id) {
            0 -> fragment.showCards(value as List<LibraryCard>)
            1 -> {
                // Once the logout has finished, the patron starts again from onboarding.
                if (value == false) {
                    // Only an exact false acts, so true or null leaves the screen alone;
                    // onboarding is started by class name, then this activity finishes.
                    val activity = fragment.requireActivity()
                    activity.startActivity(Intent().setClassName(activity, ONBOARDING))
                    activity.finish()
                }
            }
            else -> {
                val (switched, _) = value as Pair<Boolean, SwitchMode>
                if (switched) {
                    showNeutralSnackbar(fragment.binding.root, fragment.viewModel.switchMessage.value, MessageTone.SUCCESS)
                    // Reruns the fragment's onResume after a switch, then reports it to the
                    // screen's own view model and to the shared one.
                    fragment.onResume()
                    fragment.viewModel.onCardSwitched()
                    fragment.sharedViewModel.setCardSwitched(switched)
                }
            }
        }
    }

    private companion object {
        const val ONBOARDING = "com.selsanex.ui.activities.onboarding.OnboardingActivity"
    }
}
