/*
 * Builds the settings screen by inflating its binding, binding it to SettingsViewModel and handing
 * the view model's section list to a SettingsAdapter whose clicks go to SettingsItemClickHandler.
 * Results that other screens post back are caught by fragment-result listeners, each delegated to
 * a handler class. Those handlers receive this fragment and reach the view model and logout helper
 * through its public getters. The binding is created in onCreateView and must exist before
 * onViewCreated builds the list. On each stop the fragment posts a "personalizedTitle" result to
 * its parent fragment manager.
 */
package com.selsanex.ui.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.shared.SharedViewModel
import app.core.LogoutUtility
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SettingsBinding
import extensions.setupToolbar
import javax.inject.Inject
import settings.AccountSwitchedHandler
import settings.BaseSettingsFragment
import settings.CardSwitchedHandler
import settings.DismissedHandler
import settings.DismissedHandlerSecond
import settings.DismissedHandlerThird
import settings.DismissedResultListener
import settings.SettingsAdapter
import settings.SettingsFragmentArgs
import settings.SettingsItemClickHandler
import settings.setSections

/**
 * Fragment presenting the settings screen main menu.
 */
@AndroidEntryPoint(BaseSettingsFragment::class)
class SettingsFragment : Hilt_SettingsFragment() {

    /**
     * Injected by Hilt before the fragment's lifecycle callbacks run, and exposed to the handlers
     * as logoutUtility.
     */
    @Inject
    lateinit var preferenceStorage: LogoutUtility

    /**
     * UI and Binding
     */

    private lateinit var binding: SettingsBinding

    /**
     * Created in onViewCreated, so the section observer reaches it through a safe call.
     */
    private var adapter: SettingsAdapter? = null

    /**
     * ViewModelProvider
     */

    private val settingsViewModel: SettingsViewModel by viewModels()

    /**
     * Scoped to the activity, so page-view tracking goes through the same instance other fragments
     * in that activity use.
     */
    private val sharedViewModel: SharedViewModel by activityViewModels()

    private val args: SettingsFragmentArgs by navArgs()

    /** The view model and logout helper under the names the result and click handlers use. */
    val viewModel: SettingsViewModel get() = settingsViewModel
    /**
     * The handlers are given this fragment and read these getters rather than the private
     * properties.
     */
    val logoutUtility: LogoutUtility get() = preferenceStorage

    /**
     * Overriding base methods
     */

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to the container here, because the fragment manager adds the returned root
        // itself.
        binding = SettingsBinding.inflate(layoutInflater, container, false)
        // With the view's lifecycle owner set, LiveData used in layout expressions updates the
        // views and stops when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = settingsViewModel
        binding.toolbar.setupToolbar()
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Tracking here rather than in onCreate records a page view every time the screen comes
        // back to the foreground.
        sharedViewModel.trackPageView(AnalyticsScreenName.SETTINGS)
    }

    override fun onStop() {
        // Posted on every stop, including when a child screen covers this one, so any listener on
        // that key in the parent manager fires each time.
        val bundle = bundleOf("personalizedTitle" to true)
        parentFragmentManager.setFragmentResult("personalizedTitle", bundle)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Setup RecyclerView
        adapter = SettingsAdapter(SettingsItemClickHandler(this))
        // The adapter is attached before observing, because the view model's section list already
        // holds a value and is delivered as soon as the observer starts.
        binding.recyclerView.adapter = adapter

        // Observe the UI model
        settingsViewModel.sections.observe(viewLifecycleOwner) { sections ->
            adapter?.setSections(sections)
        }

        // Each listener is tied to this fragment's lifecycle, and registering a second listener
        // for the same key replaces the first.
        observeAccountResult()
        observeManageCard()
        observePreferredLoc()
        observeManageApp()
        observeDismissAction()
    }

    private fun observeAccountResult() {
        setFragmentResultListener(
            "accountSettingSwitched",
            AccountSwitchedHandler(this)
        )
    }

    private fun observeManageCard() {
        setFragmentResultListener(
            "isCardSwitched",
            CardSwitchedHandler(this)
        )
    }

    private fun observePreferredLoc() {
        // The Presenter enum names act as result keys, so the sending screen must post under the
        // same name.
        setFragmentResultListener(
            Presenter.LIBRARY_CARD.name,
            DismissedHandler(this)
        )
    }

    private fun observeManageApp() {
        setFragmentResultListener(
            Presenter.PREFERRED_LOCATION.name,
            DismissedHandlerSecond(this)
        )
    }

    private fun observeDismissAction() {
        setFragmentResultListener(
            Presenter.FEEDBACK_LIST.name,
            DismissedHandlerThird(this)
        )
        // This method registers two listeners, one for each feedback result key.
        setFragmentResultListener(
            Presenter.FEEDBACK_INPUT_SUCCESS.name,
            DismissedResultListener(this)
        )
    }
}
