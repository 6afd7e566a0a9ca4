/*
 * Full-screen dialog that lists location filters and toggles them. onCreateView builds the adapter
 * and binds the view model. It observes results twice: once to dismiss on a null result and once
 * through LocationFilterStateObserver. It then seeds the filter view model with the factory and
 * current selection from the activity-scoped LocationsViewModel. A click records the selected
 * item, applies a toggle function and tracks the apply. When the ScrollIdleNotifier callback runs,
 * focus returns to the recorded row and the record is cleared.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsEvent2
import app.core.ScrollIdleNotifier
import app.databinding.FragmentFilterBinding
import app.ui.helpers.requestFocusAt
import app.util.StringUtils.setUpFragment as configure
import androidx.fragment.app.DialogFragment
import dagger.hilt.android.AndroidEntryPoint
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.mainfragments.locations.LocationsViewModel
import com.selsanex.ui.fragments.mainfragments.locations.filters.LocationsFilterViewModel
import com.selsanex.ui.fragments.shared.SharedViewModel

@AndroidEntryPoint(DialogFragment::class)
class LocationsFilterFragment : Hilt_LocationsFilterFragment(), FilterListAdapter.FilterClickListener {
    private lateinit var binding: FragmentFilterBinding
    private lateinit var listAdapter: FilterListAdapter
    /**
     * Last clicked item; the idle callback reads it and then clears it.
     */
    private var selectedItem: FilterListAdapter.FilterItem? = null

    override fun getTheme(): Int = R.style.AppTheme_Dialog_FullScreen

    /**
     * Scoped to this fragment, so the filter state lives only as long as the dialog.
     */
    val filterViewModel: LocationsFilterViewModel by viewModels()

    /**
     * Shared with the activity; it supplies the model factory and the starting selection.
     */
    private val locationsViewModel: LocationsViewModel by activityViewModels()

    @Suppress("unused")
    private val sharedViewModel: SharedViewModel by activityViewModels()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // secondaryCount receives a colour value read from resources, or null when the fragment
        // has no context.
        listAdapter = FilterListAdapter(
                stringsDataSource = filterViewModel,
                sectionTitle = filterViewModel.getSectionTitle(),
                primaryCount = filterViewModel.getPrimaryCount(),
                secondaryCount = context?.let { ContextCompat.getColor(it, R.color.colorGenericDarkGrey) },
                filterItemClickListener = this
        )

        binding = FragmentFilterBinding.inflate(inflater, container, false).apply {
            this.setLifecycleOwner(viewLifecycleOwner)
            this.viewModel = filterViewModel

            recyclerView.adapter = listAdapter

            // Moves focus back to the item that was just toggled
            recyclerView.itemAnimator = ScrollIdleNotifier {
                selectedItem?.let { selectedItem ->
                    val key = when(selectedItem) {
                        is FilterListAdapter.FilterItem.Filter -> selectedItem.typeId
                        // The open-now row has no type id, so it is looked up in itemPositions
                        // under a fixed key.
                        FilterListAdapter.FilterItem.OpenNowItem -> "ITEM_OPEN_NOW"
                    }

                    listAdapter.itemPositions[key]?.let { position ->
                        requestFocusAt(position, binding.recyclerView)
                    }
                }

                // Cleared even when no position is found, so a later idle callback does not
                // refocus a stale item.
                selectedItem = null
            }
        }

        filterViewModel.results.observe(viewLifecycleOwner) {
            // A null result dismisses only while the dialog is showing; a dialog not yet shown stays
            // open.
            if(it == null && dialog?.isShowing == true) {
                dismiss()
            }
        }

        // This is a second observer on the same LiveData, so both observers run on every change.
        filterViewModel.results.observe(viewLifecycleOwner, LocationFilterStateObserver(this, listAdapter, filterViewModel,
            locationsViewModel, context?.let { ContextCompat.getColor(it, R.color.colorGenericDarkGrey) }))

        // Set before initialize, so the view model already has its factory when it starts.
        filterViewModel.filterModelFactory = locationsViewModel.factory
        filterViewModel.initialize(
            initialSelection = locationsViewModel.filterSelection.value
        )

        configure(fragment = this)

        return binding.root
    }

    @Suppress("EmptyMethod")
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onFilterItemClicked(item: FilterListAdapter.FilterItem) {
        // Recorded before the toggle so that the idle callback can move focus back to this row.
        selectedItem = item

        when(item) {
            is FilterListAdapter.FilterItem.OpenNowItem -> {
                // Both branches apply a toggle and then track START.
                filterViewModel.applySelectionChange(OpenNowToggleFunction)
                filterViewModel.trackApply(AnalyticsEvent2.START)
            }
            is FilterListAdapter.FilterItem.Filter -> {
                filterViewModel.applySelectionChange(FacilityToggleFunction(item.typeId))
                filterViewModel.trackApply(AnalyticsEvent2.START)
            }
        }
    }
}
