/*
 * Shows the RFID checkout help as a full-screen dialog bound to CheckoutHelpViewModel. On pause it
 * posts a fragment result under Presenter.RFID_HELP's name with isDismissed set to true, and on
 * resume it records a page view through the activity-wide SharedViewModel.
 */
package com.selsanex.ui.fragments.checkout.solvonia.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import checkouthelp.HelpBaseFragment
import app.databinding.CheckoutHelpBinding
import app.checkedout.ui.FragmentClickListener
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.shared.SharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import fragmentutils.setUpFragment

/**
 * Hilt generates Hilt_CheckoutHelpFragment as a subclass of HelpBaseFragment that injects this
 * fragment's dependencies.
 */
@AndroidEntryPoint(HelpBaseFragment::class)
class CheckoutHelpFragment : Hilt_CheckoutHelpFragment() {

    override fun getTheme(): Int {
        return R.style.AppTheme_Dialog_FullScreen
    }

    private lateinit var binding: CheckoutHelpBinding
    private val helpViewModel: CheckoutHelpViewModel by viewModels()
    private val sharedViewModel: SharedViewModel by activityViewModels()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CheckoutHelpBinding.inflate(inflater, container, false)
        // Binding to the view's lifecycle lets LiveData in the layout update, and stops those
        // updates once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = helpViewModel
        binding.toolbar.setNavigationOnClickListener(
            FragmentClickListener(
                3,
                this
            )
        )
        setUpFragment()
        return binding.root
    }

    override fun onPause() {
        // The result is posted on every pause, not only when the dialog closes. For example, it is
        // also posted when the app goes to the background. A listener for RFID_HELP therefore sees
        // isDismissed true in both cases.
        parentFragmentManager.setFragmentResult(
            Presenter.RFID_HELP.name, bundleOf(
                "isDismissed"
        to true))
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        sharedViewModel.trackPageView(AnalyticsScreenName.RFID_HELP)
    }

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }
}
