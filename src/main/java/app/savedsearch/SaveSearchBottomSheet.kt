package app.savedsearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.databinding.SearchBinding2
import app.haptics.HapticType
import app.haptics.playHaptic
import app.ui.helpers.setOnClickAction
import app.util.StringUtils
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel
import com.selsanex.ui.fragments.shared.SharedViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet dialog fragment for saving a search query.
 *
 * This dialog allows the user to input a name for the search query and passes it
 * to the save callback, or closes without saving.
 */
class SaveSearchBottomSheet : BottomSheetDialogFragment() {
    private lateinit var binding: SearchBinding2
    // Set by the host. While it is null, the save button only dismisses the sheet.
    var callback: SaveCallback? = null
    // Shares the parent fragment's SearchViewModel, and requireParentFragment throws when the
    // sheet has no parent fragment.
    private val viewModel by viewModels<SearchViewModel>(ownerProducer = { requireParentFragment() })
    private val sharedViewModel by activityViewModels<SharedViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SearchBinding2.inflate(layoutInflater, container, false)

        // Tie the binding to the view's lifecycle
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        StringUtils.setUpBottomSheet(this)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on every view creation, so the haptic plays again whenever the view is recreated.
        playHaptic(HapticType.ACTION_SHEET_OPENED, requireActivity())
        setOnClickAction(binding.closeButton) { dismiss() }
        setOnClickAction(binding.saveSearchButton) {
            // The text is read before dismiss(), while the sheet's view still exists.
            callback?.onSave(binding.saveSearchEditText.text.toString())
            dismiss()
        }
        // Prefill the name field with the query passed in the arguments
        val q = arguments?.getString("query")
        // A missing or blank query leaves the field with the layout's initial content.
        if (StringUtils.hasText(q))
            binding.saveSearchEditText.setText(q)
    }
}
