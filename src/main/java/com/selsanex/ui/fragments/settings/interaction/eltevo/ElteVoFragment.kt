/*
 * Shows the user's preferred branches as a full-screen dialog-styled page and lets them change
 * that list. onCreateView inflates the data-bound layout and makes the toolbar's navigation icon
 * pop the back stack. onViewCreated then watches the fragment-scoped view model, putting a fresh
 * ElteVoAdapter on the recycler view for each branch list and a long snackbar for each error.
 * BranchViewHolder fills one row from a BranchData and gives its action button a
 * ShowLocationMenuAction bound to that row's data.
 */
package com.selsanex.ui.fragments.settings.interaction.eltevo

import app.adapters.BindableAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.core.datamodels.BranchData
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.shared.SharedViewModel
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.databinding.PreferredLocationsBinding
import app.ui.helpers.ButtonUtils
import app.ui.helpers.setOnClickAction
import app.ui.helpers.setTextWithDescription
import app.barcode.NavigationHelper
import app.eltevo.AddLocationClickLambda
import androidx.fragment.app.DialogFragment
import dagger.hilt.android.AndroidEntryPoint
import app.eltevo.DismissResultListener
import app.strings.BranchStatusLabel
import app.util.StringUtils
import androidx.fragment.app.setFragmentResultListener
import app.eltevo.ElteVoAdapter

/**
 * Page over settings that lists the stored preferred branches in their saved order. Each row has
 * an action menu, and a button adds a location.
 */
@AndroidEntryPoint(DialogFragment::class)
class ElteVoFragment : Hilt_ElteVoFragment() {

    /**
     * viewModels() scopes this to the fragment, so it is cleared with the fragment; the
     * activity-scoped sharedViewModel is used here only for page-view tracking.
     */
    private val locationsViewModel: ElteVoViewModel by viewModels()

    private val sharedViewModel: SharedViewModel by activityViewModels()

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PreferredLocationsBinding

    override fun getTheme(): Int {
        return R.style.AppTheme_Dialog_FullScreen_HorizontalTransition
    }

    /**
     * Gives the inner view holder and helper actions such as RemoveBranchAction access to the same
     * fragment-scoped instance.
     */
    fun getViewModel(): ElteVoViewModel {
        return locationsViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = PreferredLocationsBinding.inflate(
            layoutInflater,
            container,
            false
        ).apply {
            viewModel = this@ElteVoFragment.getViewModel()
            // With the view's lifecycle as owner, LiveData bound in the layout updates only while
            // the view exists and stops when it is destroyed.
            lifecycleOwner = viewLifecycleOwner

            // Set up the toolbar.
            NavigationHelper.setupToolbar(toolbar)
            // Back navigation pops this page off the parent manager's back stack.
            toolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        }
        StringUtils.setUpFragment(this)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Tracking happens in onResume, so each return to the page records another view.
        sharedViewModel.trackPageView(AnalyticsScreenName.PREFERRED_LOCATIONS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getViewModel().run {
            // Each emission replaces the adapter with a new one built from the whole list, rather
            // than updating the old one.
            branchesLiveData.observe(viewLifecycleOwner) { branches ->
                view.findViewById<RecyclerView>(R.id.elteVoRecyclerView)!!.adapter =
                    ElteVoAdapter(this@ElteVoFragment, branches)
            }
            error.observe(viewLifecycleOwner) {
                // Null error values are ignored, so no empty snackbar appears.
                it?.let { showLongSnackbar(it) }
            }
        }

        // The listener is keyed by the enum constant's name, so only results posted under that
        // exact key reach DismissResultListener.
        setFragmentResultListener(Presenter.PREFERRED_LOCATION_ACTION.name, DismissResultListener(this))

        view.findViewById<FloatingActionButton>(R.id.addPreferredLocationButton)!!
            .setOnClickAction(AddLocationClickLambda(this))
    }

    /**
     * Inner, so bind can reach getViewModel() and the enclosing fragment.
     */
    inner class BranchViewHolder(view: View) : RecyclerView.ViewHolder(view), BindableAdapter.BindableHolder<BranchData> {

        override fun bind(data: BranchData) {
            itemView.findViewById<TextView>(R.id.branchIndexTextView)!!.run {
                // Numbering comes from the adapter position, so the first row shows "1." and the
                // numbers follow the saved code order.
                setTextWithDescription("${absoluteAdapterPosition + 1}.", null)
            }

            // A null name shows as empty text.
            itemView.findViewById<TextView>(R.id.branchNameTextView)!!.setTextWithDescription(data.name ?: "", null)

            itemView.findViewById<TextView>(R.id.branchAddressTextView)!!.apply {
                // GONE, not INVISIBLE, so a row with no address takes up no space; the text is
                // still set, to "" when null.
                visibility = when {
                    StringUtils.hasText(data.address) -> { View.VISIBLE }
                    else -> { View.GONE }
                }
                setTextWithDescription(data.address ?: "", null)
            }

            itemView.findViewById<ImageButton>(R.id.branchActionImageButton)!!.apply {
                // Reads the localized label through the view model, which delegates
                // LocalizedStrings.
                contentDescription = getViewModel().getString(BranchStatusLabel.PREFERRED_LOCATIONS_ACTIONS.key)
                ButtonUtils.expandParentToMinSize(this)
                setOnClickAction(ShowLocationMenuAction(this@ElteVoFragment, this, data))
            }
        }
    }
}
