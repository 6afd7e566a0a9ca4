/*
 * Bottom sheet that lists library cards. onCreateView inflates the button-list binding and sets
 * its text from the view model's lazily built cards value. onViewCreated plays the action-sheet
 * haptic, sizes the button to its minimum and wires its click. It then builds a UserSwitchAdapter
 * for the recycler view and submits every library card list the view model emits while the view
 * lives.
 */
package app.userswitch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.clicks.ActionClickListener
import com.selsanex.database.entities.LibraryCard
import com.selsanex.ui.fragments.shared.SharedViewModel
import com.selsanex.ui.viewhelpers.userswitch.UserSwitchViewModel
import app.databinding.ButtonListBinding
import app.haptics.HapticType
import app.haptics.playHaptic
import app.ui.helpers.expandToMinSize
import fragmentutils.setUpFragment
import java.util.LinkedHashMap

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class UserSwitchFragment : Hilt_UserSwitchFragment() {
    private lateinit var binding: ButtonListBinding
    /**
     * Read only once, when onViewCreated builds the adapter, so a value assigned after that never
     * reaches the current adapter.
     */
    var listener: LibraryCardSelectListener? = null
    private val cachedItems = LinkedHashMap<Int, View>()

    private val viewModel: UserSwitchViewModel by viewModels()
    private val sharedViewModel: SharedViewModel by viewModels()

    private lateinit var userSwitchAdapter: UserSwitchAdapter
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ButtonListBinding.inflate(
            layoutInflater, container, false
        )
        binding.text = viewModel.cardsLazy.value
        setUpFragment()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Views cached by integer key are dropped here so they are not held past the view they
        // belong to.
        cachedItems.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        HapticType.ACTION_SHEET_OPENED.playHaptic(requireActivity())
        val binding: ButtonListBinding = binding
        binding.button.apply {
            expandToMinSize(this)
            setOnClickListener(ActionClickListener(13, this@UserSwitchFragment))
        }

        userSwitchAdapter = UserSwitchAdapter(userSwitchViewModel = viewModel, listener = listener)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = userSwitchAdapter
        }

        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed. A
        // recreated view registers a new observer on its new adapter, and each emitted list, null
        // included, replaces the adapter's contents.
        viewModel.libraryCardsLive.observe(viewLifecycleOwner) { libraryCards: List<LibraryCard?>? ->
            userSwitchAdapter.submitList(libraryCards)
        }
    }
}
