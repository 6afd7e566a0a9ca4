/*
 * Full-screen dialog sheet that lists branches and applies the action it was created with to the
 * one the user taps. ActionSheetFactory stores the action and presenter in the fragment arguments.
 * The sheet shares ElteVoViewModel with its parent fragment, so a tap goes through that model's
 * applyAction, then the sheet dismisses itself. The list is rebuilt from filteredBranches each
 * time that LiveData emits, and a page view is tracked on every resume.
 */
package app.eltevo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BindableAdapter
import app.databinding.ElteVoBinding
import app.ui.helpers.setButtonRole
import app.ui.helpers.setOnClickAction
import app.ui.helpers.setTextWithDescription
import app.util.StringUtils
import androidx.fragment.app.DialogFragment
import dagger.hilt.android.AndroidEntryPoint
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.core.datamodels.BranchData
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.settings.interaction.eltevo.ElteVoViewModel
import com.selsanex.ui.fragments.shared.SharedViewModel

@AndroidEntryPoint(DialogFragment::class)
class PreferredLocationActionSheet : Hilt_PreferredLocationActionSheet() {

    // Shared with the parent fragment that shows this sheet
    private val elteVoViewModel: ElteVoViewModel by viewModels({ requireParentFragment() })
    /**
     * Activity-scoped, so every fragment in the same activity gets this same instance.
     */
    private val sharedViewModel: SharedViewModel by activityViewModels()
    /**
     * Latest branchesLiveData value, stored by the observer in onViewCreated; null until the first
     * emission.
     */
    private var branches: List<BranchData>? = null

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var binding: ElteVoBinding

    /**
     * Keys action and presenter must match the reads below; a sheet built without this factory has
     * no action, so row taps do nothing.
     */
    object ActionSheetFactory {
        fun newInstance(action: PreferredLocationAction, presenter: Presenter): PreferredLocationActionSheet {
            return PreferredLocationActionSheet().apply {
                arguments = Bundle().apply {
                    putSerializable("action", action)
                    putSerializable("presenter", presenter)
                }
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.AppTheme_Dialog_FullScreen_HorizontalTransition
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Uses the fragment's own layoutInflater rather than the passed one; the view-lifecycle
        // owner lets layout bindings follow the view model's LiveData.
        val dataBinding = ElteVoBinding.inflate(layoutInflater, container, false).apply {
            viewModel = elteVoViewModel
            lifecycleOwner = viewLifecycleOwner
            // Toolbar navigation closes the sheet without applying any action.
            toolbar.setNavigationOnClickListener { dismiss() }
        }
        binding = dataBinding

        StringUtils.setUpFragment(this)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so coming back to the sheet logs another LOCATION_SELECTION view.
        sharedViewModel.trackPageView(AnalyticsScreenName.LOCATION_SELECTION)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each emission installs a new adapter, replacing the whole list; the observer stops when
        // the view is destroyed.
        elteVoViewModel.filteredBranches.observe(viewLifecycleOwner, Observer { branches ->
            binding.branchesRecyclerView.adapter = ActionSheetLocationsAdapter(this@PreferredLocationActionSheet, branches)
        })
        elteVoViewModel.branchesLiveData.observe(viewLifecycleOwner) {
            branches = it
        }
    }

    inner class BranchViewHolder(view: View) : RecyclerView.ViewHolder(view), BindableAdapter.BindableHolder<BranchData> {
        override fun bind(data: BranchData) {
            itemView.findViewById<ConstraintLayout>(R.id.mainLayout)!!.setButtonRole(elteVoViewModel)

            // Index number and action button are always hidden, so sheet rows only offer the tap.
            itemView.findViewById<TextView>(R.id.branchIndexTextView)!!.visibility = View.GONE
            itemView.findViewById<TextView>(R.id.branchNameTextView)!!.setTextWithDescription(data.name.orEmpty(), null)
            // Address row shows only when StringUtils.hasText passes; for example a null address
            // gives GONE and empty text.
            itemView.findViewById<TextView>(R.id.branchAddressTextView)!!.visibility = if (StringUtils.hasText(data.address)) View.VISIBLE else View.GONE
            itemView.findViewById<TextView>(R.id.branchAddressTextView)!!.setTextWithDescription(data.address.orEmpty(), null)
            itemView.findViewById<ImageButton>(R.id.branchActionImageButton)!!.visibility = View.GONE

            itemView.findViewById<ConstraintLayout>(R.id.mainLayout)!!.setOnClickAction {
                // Action read at click time; if it is missing or of another type the tap is
                // ignored and the sheet stays open.
                val action = arguments?.getSerializable("action") as? PreferredLocationAction
                action?.let {
                    elteVoViewModel.applyAction(it, data)
                    // Dismiss only after applyAction, so the view model sees the choice before the
                    // sheet closes.
                    dismiss()
                }
            }
        }
    }
}
