/*
 * Shows the home screen sections of CustomizeHomeScreenViewModel as a full-screen dialog with a
 * vertical list. The view model's homeItems and pendingUpdatesLive both feed updateItems.
 * updateItems copies the list, sets each copy's move flags from its index, submits it, and then
 * tries to focus the row at the view model's focusedPosition. Dismissing returns navigation to
 * bottom_navigation_home, and each pause posts a dismissal result to the parent fragment manager.
 */
package com.selsanex.ui.fragments.settings.customization

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.core.datamodels.HomeCustomizationDataModel
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.shared.SharedViewModel
import app.core.Event
import ui.customization.CustomizationListAdapter
import ui.customization.FragmentCustomizationListener
import ui.customization.SaveSuccessHandler
import customization.SearchGeneralBinding
import app.databinding.CustomizeHomeScreenBinding
import app.barcode.NavigationHelper

class CustomizeHomeScreenFragment : SearchGeneralBinding() {
    private lateinit var binding: CustomizeHomeScreenBinding
    private var adapter: CustomizationListAdapter? = null
    val viewModel: CustomizeHomeScreenViewModel by viewModels()
    val sharedViewModel: SharedViewModel by activityViewModels()
    override fun getTheme(): Int {
        return R.style.AppTheme_Dialog_FullScreen
    }

    /**
     * Works on copies, so the move flags are set on new objects and not on those the view model
     * holds. With three items, index 0 gets up false and down true, index 1 gets both true, and
     * index 2 gets up true and down false; a single item gets both false. While the adapter is
     * null nothing is submitted, but focus is still attempted.
     */
    fun updateItems(items: List<HomeCustomizationDataModel>) {
        adapter?.let { adapter ->
            val itemsCopy = items.map { it.copy() }.toList()
            itemsCopy.forEachIndexed { index, item ->
                item.isUpwardMovementEnabled = index != 0
                item.isDownwardMovementEnabled = index != itemsCopy.size - 1
            }
            adapter.submitList(itemsCopy.toList())
        }
        val focusedPosition = viewModel.focusedPosition
        // The row is looked up by adapter position and is null when that row is not laid out, in
        // which case no focus is requested.
        val element = binding.customizationList.findViewHolderForAdapterPosition(focusedPosition)?.itemView
        element?.requestFocus()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Setting the view lifecycle owner lets LiveData bound in the layout update only while the
        // view exists; the view model is handed to the layout here.
        binding = CustomizeHomeScreenBinding.inflate(layoutInflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@CustomizeHomeScreenFragment.viewModel
            toolbar.apply {
                NavigationHelper.setupToolbar(this)
                setNavigationOnClickListener {
                    // Closing through the toolbar passes through onDismiss below, so it also pops
                    // the back stack.
                    dismiss()
                }
            }
        }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Pops back to the home destination without removing it.
        findNavController().popBackStack(R.id.bottom_navigation_home, false)
    }

    override fun onPause() {
        // Sent on every pause, not only when the dialog closes, keyed by the name of
        // Presenter.CUSTOMIZE_HOME_SCREEN.
        parentFragmentManager.setFragmentResult(
            Presenter.CUSTOMIZE_HOME_SCREEN.name,
            bundleOf("isDismissed" to true)
        )
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        sharedViewModel.trackPageView(AnalyticsScreenName.CUSTOMIZE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Null when the fragment has no context, and the adapter receives it as it is.
        val mutedColor = context
            ?.let { context -> ContextCompat.getColor(context, R.color.colorGenericDarkGrey) }
        val viewModel = viewModel
        val accentColor = viewModel.accentColor

        // The observers are registered after the adapter is set, so their first delivery already
        // finds it.
        adapter = CustomizationListAdapter(viewModel, accentColor, mutedColor, FragmentCustomizationListener(this))
        val customizationLayoutManager = LinearLayoutManager(requireContext())
        val customizationList = binding.customizationList
        customizationList.layoutManager = customizationLayoutManager
        customizationList.adapter = adapter
        viewModel.homeItems.observe(viewLifecycleOwner) { updateItems(it) }
        viewModel.pendingUpdatesLive
            .observe(viewLifecycleOwner) { updateItems(it) }
        viewModel.dismissEventLive.observe(viewLifecycleOwner, Event.EventObserver(
            SaveSuccessHandler(this)
        ))
    }

}
