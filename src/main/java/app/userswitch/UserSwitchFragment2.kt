/*
 * Shows the library cards in a dialog list and hands userSwitchListener to the list adapter.
 * onCreateView inflates the binding and sets its text from the view model. onViewCreated then
 * plays a haptic, makes the button dismiss the dialog, attaches the adapter, and pushes each
 * libraryCards update into it.
 */
package app.userswitch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ButtonListBinding
import app.haptics.HapticType
import app.haptics.playHaptic
import fragmentutils.setUpFragment
import com.selsanex.database.entities.LibraryCard
import com.selsanex.ui.fragments.shared.SharedViewModel
import com.selsanex.ui.viewhelpers.userswitch.UserSwitchViewModel

@AndroidEntryPoint(DialogFragment::class)
class UserSwitchFragment2 : Hilt_UserSwitchFragment2() {

    companion object {
        const val INITIAL_POSITION = 0
    }

    /**
     * Read once in onViewCreated when the adapter is built, so it must be set before the view is
     * created; a later assignment does not reach the adapter.
     */
    var userSwitchListener: LibraryCardSelectListener? = null
    /**
     * Assigned in onCreateView, which runs before onViewCreated uses it; any earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ButtonListBinding
    private lateinit var userSwitchAdapter: UserSwitchAdapter
    private val cachedViews = mutableMapOf<Int, View>()
    private val userSwitchViewModel: UserSwitchViewModel by viewModels()
    private val sharedViewModel: SharedViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ButtonListBinding.inflate(layoutInflater, container, false).apply {
            text = userSwitchViewModel.cardsLazy.value
        }
        setUpFragment()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cachedViews.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        HapticType.ACTION_SHEET_OPENED.playHaptic(requireActivity())
        binding.button.setOnClickListener { dismiss() }

        userSwitchAdapter = UserSwitchAdapter(userSwitchViewModel, userSwitchListener)

        val layoutManager = LinearLayoutManager(requireContext())

        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            adapter = userSwitchAdapter
        }

        // Tied to viewLifecycleOwner, so delivery stops after onDestroyView and a recreated view
        // registers a fresh observer instead of stacking duplicates.
        userSwitchViewModel.libraryCards.observe(viewLifecycleOwner, Observer { libraryCards: List<LibraryCard> ->
            userSwitchAdapter.submitList(libraryCards)
        })
    }
}
