package com.selsanex.ui.fragments.settings.interaction.unregisteraccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.lifecycle.b_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.shared.SharedViewModel
import app.databinding.UnregisterAccountBinding
import extensions.StringUtils
import app.barcode.NavigationHelper
import app.settings.unregister.AccountSettingSwitchListener
import unregister.BaseSettingsFragment
import app.settings.unregister.CardSwitchListener
import app.settings.unregister.DismissListener
import app.settings.unregister.LibraryCardClickHandler
import app.settings.unregister.OpenLibraryCardHandler
import app.settings.unregister.PrivacyClickHandler
import viewhelpers.setOnClickAction

/**
 * Settings screen for unregistering the account. View model state, fragment results and click
 * handlers are wired once the view exists.
 */
class UnregisterAccountFragment : BaseSettingsFragment() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    private lateinit var binding: UnregisterAccountBinding

    private val unregisterViewModel: UnregisterAccountViewModel by viewModels()
    private val sharedViewModel: SharedViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = UnregisterAccountBinding.inflate(U(), container, false).also { unregisterAccountBinding ->
        unregisterAccountBinding.setLifecycleOwner(Y())
        unregisterAccountBinding.viewModel = unregisterViewModel
        unregisterAccountBinding.toolbar.run {
            setNavigationOnClickListener {
                navigateBack()
            }
            NavigationHelper.setupToolbar(this)
        }
        // Assigned here because onViewCreated reads binding. Reading it before onCreateView has
        // run throws UninitializedPropertyAccessException.
        binding = unregisterAccountBinding
    }.root

    override fun onDestroyView() {
        M = true
    }

    override fun onResume() {
        M = true
        // Runs on every resume, so coming back from another screen logs the screen view again.
        sharedViewModel.logScreenView(AnalyticsScreenName.UNREGISTER)
    }

    override fun onViewCreated(view: View) {
        unregisterViewModel.run {
            errorMessage.e(Y()) { showError(it) }
            isEnabled.e(Y(), b_2(1))
            loadingState.e(Y()) { showProgress(it) }
        }
        // Result keys are matched exactly against the key the sending screen uses. If they differ,
        // the listener never fires.
        StringUtils.setResultListener(this@UnregisterAccountFragment, "accountSettingSwitched", AccountSettingSwitchListener(this@UnregisterAccountFragment))
        StringUtils.setResultListener(this@UnregisterAccountFragment, "isCardSwitched", CardSwitchListener(this@UnregisterAccountFragment))
        StringUtils.setResultListener(this@UnregisterAccountFragment, Presenter.LIBRARY_CARD.name, DismissListener(this@UnregisterAccountFragment))
        // Handlers are attached only after the binding is assigned in onCreateView.
        binding.privacyStatementButton.setOnClickAction(PrivacyClickHandler(this@UnregisterAccountFragment))
        binding.unregisterButton.setOnClickAction(LibraryCardClickHandler(this@UnregisterAccountFragment))
        binding.userCard.root.setOnClickAction(OpenLibraryCardHandler(this@UnregisterAccountFragment))
    }
}
