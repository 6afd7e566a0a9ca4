/*
 * A full-screen settings dialog for unregistering the patron's account. onCreateView inflates the
 * data binding, ties it to the view lifecycle and the fragment-scoped view model, and wires the
 * toolbar's back navigation. onViewCreated then observes the view model and hands clicks and
 * fragment results to handler objects built over this fragment. The view model drives the screen:
 * error text becomes a snackbar, the enabled flag controls the delete button, the loading flag
 * shows a spinner, and a successful removal restarts the app.
 */
package com.selsanex.ui.fragments.settings.interaction.unregisteraccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.shared.SharedViewModel
import app.databinding.UnregisterAccountBinding
import app.core.ViewState
import app.barcode.NavigationHelper
import app.settings.unregister.AccountSettingSwitchListener
import app.syreno.BaseFullScreenDialogFragment as BaseSettingsFragment
import app.settings.unregister.CardSwitchListener
import app.settings.unregister.DismissListener
import app.settings.unregister.LibraryCardClickHandler
import app.settings.unregister.OpenLibraryCardHandler
import app.settings.unregister.PrivacyClickHandler
import app.ui.helpers.setOnClickAction
import android.content.Intent
import android.widget.Toast
import app.strings.UnregisterKey
import com.selsanex.ui.activities.splash.SplashActivity
import com.selsanex.ui.viewhelpers.bindingadapters.setLoading
import dagger.hilt.android.AndroidEntryPoint
import app.ui.helpers.showSnackbar
import app.ui.helpers.MessageTone

@AndroidEntryPoint(BaseSettingsFragment::class)
class UnregisterAccountFragment : Hilt_UnregisterAccountFragment() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Set at the end of onCreateView; any read before that, including from a handler, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: UnregisterAccountBinding

    val unregisterViewModel: UnregisterAccountViewModel by viewModels()
    /**
     * Scoped to the activity, so this is the same instance other fragments of that activity
     * receive.
     */
    private val sharedViewModel: SharedViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = UnregisterAccountBinding.inflate(layoutInflater, container, false).also { unregisterAccountBinding ->
        unregisterAccountBinding.setLifecycleOwner(viewLifecycleOwner)
        // The layout's expressions read this view model, and the lifecycle owner set above lets
        // its LiveData updates reach the views.
        unregisterAccountBinding.viewModel = unregisterViewModel
        unregisterAccountBinding.toolbar.run {
            setNavigationOnClickListener {
                navigateBack()
            }
            NavigationHelper.setupToolbar(this)
        }
        binding = unregisterAccountBinding
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen records another page view.
        sharedViewModel.trackPageView(AnalyticsScreenName.UNREGISTER)
    }

    override fun onViewCreated(view: View) {
        unregisterViewModel.run {
            // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
            // and are not doubled when it is created again.
            errorMessage.observe(viewLifecycleOwner) { showError(it) }
            isEnabled.observe(viewLifecycleOwner) { binding.deleteButton.isEnabled = it }
            loadingState.observe(viewLifecycleOwner) { showProgress(it) }
            // Only Success leaves the screen; Idle, Loading and Error keep it open.
            dismissEvents.observe(viewLifecycleOwner) { if (it is ViewState.Success) leaveToStart() }
        }
        // Each listener gets the result bundle that another fragment sets under the same request
        // key, so these keys must match the senders' keys.
        setFragmentResultListener("accountSettingSwitched", AccountSettingSwitchListener(this@UnregisterAccountFragment))
        setFragmentResultListener("isCardSwitched", CardSwitchListener(this@UnregisterAccountFragment))
        setFragmentResultListener(Presenter.LIBRARY_CARD.name, DismissListener(this@UnregisterAccountFragment))
        binding.backButton.setOnClickAction(PrivacyClickHandler(this@UnregisterAccountFragment))
        binding.deleteButton.setOnClickAction(LibraryCardClickHandler(this@UnregisterAccountFragment))
        binding.includedSection.root.setOnClickAction(OpenLibraryCardHandler(this@UnregisterAccountFragment))
    }

    fun navigateBack() = NavigationHelper.navigateBack(this)

    /** The library card screen asked for this screen to close. */
    fun dismissFragment() = finish()

    /** Shows the server's error over the screen; blank text shows nothing. */
    private fun showError(message: String?) {
        if (!message.isNullOrBlank()) {
            showSnackbar(binding.root, message, MessageTone.CRITICAL, false, null, null).show()
        }
    }

    /** The unregister button turns into a spinner while the card or the removal loads. */
    private fun showProgress(loading: Boolean) {
        // Reading cardSwitchFlow.value runs its provider the first time, if it has not run yet.
        setLoading(binding.deleteButton, loading, unregisterViewModel.cardSwitchFlow.value)
    }

    /** The account is gone and the patron logged out: the app starts again, at its login. */
    private fun leaveToStart() {
        Toast.makeText(requireContext(), unregisterViewModel.getString(UnregisterKey.SUCCESS_MESSAGE.key), Toast.LENGTH_LONG).show()
        // NEW_TASK together with CLEAR_TASK drops the whole task, so the back button cannot return
        // to this account screen.
        startActivity(Intent(requireContext(), SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        requireActivity().finish()
    }
}
