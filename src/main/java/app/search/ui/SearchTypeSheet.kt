/*
 * Bottom sheet for choosing between catalog search and events, sharing the parent fragment's
 * SearchViewModel. When shown, it plays a haptic, marks the radio icon of the current tab and
 * wires the close, row and radio buttons to click handlers. Picking a type writes the shared
 * selectedTab and dismisses the sheet, so the parent sees the choice through its own view model.
 */
package app.search.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.SearchButtonsBinding
import app.haptics.HapticType
import app.haptics.playHaptic
import app.ui.helpers.setOnClickAction
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.util.StringUtils
import java.util.LinkedHashMap

class SearchTypeSheet : BottomSheetDialogFragment() {
    companion object {
        const val DEFAULT_STATE = 0
    }

    private lateinit var binding: SearchButtonsBinding
    private val cachedItems: LinkedHashMap<Any, Any> = LinkedHashMap()
    /**
     * Scoped to the parent fragment, so this sheet reads and writes the same view model instance
     * the parent uses; the sheet must be shown as a child of a fragment.
     */
    val viewModel: SearchViewModel by viewModels({ requireParentFragment() })

    fun selectSearchType(searchType: SearchType) {
        viewModel.selectedTab.value = searchType
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            SearchButtonsBinding.inflate(
                layoutInflater,
                container,
                false,
            ).apply {
                // Lets the bound layout observe LiveData for the sheet's view lifetime and gives
                // it the shared view model.
                lifecycleOwner = viewLifecycleOwner
                viewModel = this@SearchTypeSheet.viewModel
            }
        StringUtils.setUpBottomSheet(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cachedItems.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        playHaptic(HapticType.ACTION_SHEET_OPENED, requireActivity())
        // Only SEARCH marks the catalog icon as selected. EVENTS, and also a null tab, mark the
        // events icon.
        if (viewModel.selectedTabLive.value == SearchType.SEARCH) {
            binding.catalogRadioButton.icon = requireContext().getDrawable(R.drawable.ic_radio_selected)
            binding.eventsRadioButton.icon = requireContext().getDrawable(R.drawable.ic_radio_unselected)
        } else {
            binding.catalogRadioButton.icon = requireContext().getDrawable(R.drawable.ic_radio_unselected)
            binding.eventsRadioButton.icon = requireContext().getDrawable(R.drawable.ic_radio_selected)
        }
        binding.closeButton.setOnClickAction(CloseButtonClick(this))
        binding.catalogButton.setOnClickAction(SearchButtonClick(this))
        binding.eventsButton.setOnClickAction(EventsTabClickListener(this))
        binding.catalogRadioButton.setOnClickAction(SearchTabClickListener(this))
        binding.eventsRadioButton.setOnClickAction(EventsButtonClickListener(this))
        viewModel.selectedTabLive.observe(viewLifecycleOwner) {
        }
    }
}
