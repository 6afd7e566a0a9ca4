/*
 * Shows a sheet that lists rating options in a recycler view backed by RatingViewModel.
 * onCreateView inflates the binding and sets the title. onViewCreated then wires the close button,
 * the divider, the adapter and the observers, so binding must exist before it runs. Each new rate
 * list from the view model replaces the adapter's contents, and selections go through a
 * RateSelectionHandler that is given this fragment.
 */
package app.ratings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseRecyclerBinding
import app.haptics.HapticType
import app.haptics.playHaptic
import app.ui.helpers.ButtonUtils
import com.selsanex.core.datamodels.RateModel
import com.selsanex.core.datamodels.ShelfRowItem
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.shared.SharedViewModel
import com.selsanex.ui.viewhelpers.RatingViewModel

class RateSheetFragment : BaseSheetFragment() {

    /**
     * Per-view cache that onDestroyView empties, so its entries do not outlive the view.
     */
    val itemCache: MutableMap<Any, Any?> = mutableMapOf()

    /**
     * viewModels() scopes this model to the fragment, not to the activity.
     */
    val ratingViewModel: RatingViewModel by viewModels()
    private val sharedViewModel: SharedViewModel by viewModels()
    lateinit var binding: app.databinding.BaseRecyclerBinding
    private lateinit var rateAdapter: RatingAdapter

    var ratingListener: (RateListener)? = null
    var shelfItem: ShelfRowItem? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BaseRecyclerBinding.inflate(layoutInflater, container, false)
        binding.title = ratingViewModel.lazyPreferences.value
        shelfRowItem?.let { ratingViewModel.selectedShelfRow.value = it }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        itemCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        playHaptic(HapticType.ACTION_SHEET_OPENED, requireActivity())
        with(binding.button) {
            ButtonUtils.expandToMinSize(this)
            setOnClickListener { this@RateSheetFragment.dismiss() }
        }

        with(binding.recyclerView) {
            val decorator = DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL)
            val divider = ContextCompat.getDrawable(context, R.drawable.list_divider)
            // The divider decoration is added only when the drawable resolves; otherwise the list
            // is shown without dividers.
            divider?.let {
                decorator.setDrawable(it)
                this.addItemDecoration(decorator)
            }
        }

        // The adapter is created here, after the view exists, so onRateListLoaded must not run
        // before this line.
        rateAdapter = RatingAdapter(ratingViewModel, RateSelectionHandler(this))
        binding.apply {
            recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            recyclerView.adapter = rateAdapter
        }
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // adapter and binding are not touched afterwards.
        ratingViewModel.rateList.observe(viewLifecycleOwner, ::onRateListLoaded)
        ratingViewModel.rateEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { }
        }
    }

    private fun onRateListLoaded(list: List<RateModel>) {
        // Submitting null first clears the list, so the new list is shown as a full replacement
        // rather than diffed against the old items.
        rateAdapter.submitList(null)
        rateAdapter.submitList(list)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
