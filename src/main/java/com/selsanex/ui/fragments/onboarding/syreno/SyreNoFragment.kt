/*
 * Shows a full-screen dialog for users without a library card and ties its buttons and toolbar to
 * the screen's view model. onCreateView inflates the binding, gives it the view model, and sets up
 * the toolbar. The toolbar's back action and onStop both set a fragment result keyed by
 * Presenter.NO_LIBRARY_CARD with isDismissed true. onResume re-enables the buttons and records a
 * page view whose origin depends on the presenter argument. Click handlers get the fragment, so
 * they can reach viewModel() and setLoading.
 */
package com.selsanex.ui.fragments.onboarding.syreno

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.barcode.NavigationHelper
import app.databinding.SyreNoBinding
import app.syreno.BaseFullScreenDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import app.syreno.LearnMoreClickHandler
import app.syreno.SyreNoFragmentArgs
import app.syreno.VisitWebsiteClickHandler
import com.selsanex.core.helpers.AnalyticsToNoCardTransition
import app.ui.helpers.setOnClickAction
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.shared.SharedViewModel
import util.initializeFragment

@AndroidEntryPoint(BaseFullScreenDialogFragment::class)
class SyreNoFragment : Hilt_SyreNoFragment() {

    private lateinit var binding: SyreNoBinding

    private val viewModel by viewModels<SyreNoViewModel>()

    private val sharedViewModel by activityViewModels<SharedViewModel>()

    private val args by navArgs<SyreNoFragmentArgs>()

    override fun getTheme() = R.style.AppTheme_Dialog_FullScreen_HorizontalTransition

    /** The view model, for the click handlers. */
    internal fun viewModel() = viewModel

    /** While loading, the buttons take no taps. */
    fun setLoading(loading: Boolean) = setButtonsEnabled(!loading)

    /**
     * Both buttons always change together, so neither can be tapped while the other is disabled.
     */
    private fun setButtonsEnabled(isenabled: Boolean) {
        binding.learnMoreButton.isEnabled = isenabled
        binding.visitWebsiteButton.isEnabled = isenabled
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = SyreNoBinding
        .inflate(layoutInflater, container, false)
        .run {
            // The view lifecycle owner lets LiveData-bound views update only while the view
            // exists.
            lifecycleOwner = viewLifecycleOwner
            this.viewModel = this@SyreNoFragment.viewModel

            toolbar.run {
                NavigationHelper.setupToolbar(this)
                setNavigationOnClickListener {
                    // The result is set before popping, so the listener in the parent hears about
                    // the dismissal.
                    parentFragmentManager.setFragmentResult(
                        Presenter.NO_LIBRARY_CARD.name,
                        bundleOf("isDismissed" to true)
                    )
                    findNavController().popBackStack()
                }
            }
            // This must be assigned here because onViewCreated, onResume and setButtonsEnabled
            // read the lateinit binding, which would throw if it were unset.
            binding = this
            initializeFragment()
            root
        }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        // Setting the result here also reports dismissal when the screen closes by other paths;
        // after a toolbar back press the same result is set a second time.
        parentFragmentManager.setFragmentResult(
            Presenter.NO_LIBRARY_CARD.name,
            bundleOf("isDismissed" to true)
        )
    }

    override fun onResume() {
        super.onResume()
        // Re-enabling on every resume means a setLoading(true) from a click handler does not leave
        // the buttons dead when the user returns.
        setButtonsEnabled(true)
        // For example, a presenter of ONBOARDING is tracked as fromOnboarding, and any other
        // presenter is tracked as fromLogin.
        val loginOrigin = if (args.presenter == Presenter.ONBOARDING)
            AnalyticsToNoCardTransition.fromOnboarding
        else
            AnalyticsToNoCardTransition.fromLogin

        sharedViewModel.trackPageView(AnalyticsScreenName.NO_CARD, loginOrigin, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The handlers take the fragment itself, which gives them viewModel() and setLoading.
        binding.learnMoreButton.setOnClickAction(LearnMoreClickHandler(this))
        binding.visitWebsiteButton.setOnClickAction(VisitWebsiteClickHandler(this))
    }
}
