/*
 * Hilt-injected bottom sheet offering actions on one saved search, which it reads from its
 * "savedSearch" argument when its view is created. The inflated layout gets this sheet as
 * actionModel, so the layout can call the SearchActionsCallback methods. Run and remove hand the
 * loaded search to the onRunSearch and onRemovingSavedSearch lambdas, which the creator must
 * assign first, and then close the sheet. Remove also posts a "removed" result to the parent
 * fragment manager.
 */
package savedsearch.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.databinding.SavedSearchActionBinding
import app.util.StringUtils.setUpBottomSheet
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import com.selsanex.core.datamodels.SavedSearch
import com.selsanex.ui.fragments.mainfragments.search.savedsearch.viewall.SavedSearchViewModel
import com.selsanex.ui.fragments.shared.SharedViewModel

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class SavedSearchActionsSheet : Hilt_SavedSearchActionsSheet(), SearchActionsCallback {
    lateinit var binding: SavedSearchActionBinding
    /**
     * Stays null when arguments are missing or hold no SavedSearch; the run and remove actions
     * then do nothing but dismiss.
     */
    private var savedSearch: SavedSearch? = null

    /**
     * Reading an unassigned lateinit throws, so both lambdas must be set before a run or remove
     * click with a loaded search.
     */
    lateinit var onRunSearch: (SavedSearch) -> Unit
    lateinit var onRemovingSavedSearch: (SavedSearch) -> Unit

    /**
     * Scoped to this sheet, not shared with the list fragment; sharedViewModel is activity-scoped.
     */
    private val viewModel: SavedSearchViewModel by viewModels()
    private val sharedViewModel: SharedViewModel by activityViewModels()

    override fun onRunSearch() {
        savedSearch?.let { onRunSearch.invoke(it) }
        // Dismisses even when no search was loaded.
        dismiss()
    }

    override fun onRemoveSavedSearch() {
        savedSearch?.let {
            onRemovingSavedSearch(it)
            // The "removed" flag is what ResultListener reads to decide whether to reload the
            // list.
            parentFragmentManager.setFragmentResult("onRemoveSavedSearch", bundleOf("removed" to true))
        }
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        savedSearch = arguments?.let {
            // The typed getParcelable exists only from API 33; older releases use the untyped call
            // plus a safe cast, giving null on a type mismatch.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("savedSearch", SavedSearch::class.java)
            } else {
                it.getParcelable<Parcelable>("savedSearch") as? SavedSearch
            }
        }

        binding = SavedSearchActionBinding.inflate(layoutInflater, container, false)
        // Lets observable values bound in the layout update only while the sheet's view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.actionModel = this
        setUpBottomSheet(this)
        return binding.root
    }

    override fun onCancel() {
        dismiss()
    }
}
