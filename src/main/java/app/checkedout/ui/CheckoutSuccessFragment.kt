/*
 * Shows a checkout success dialog that closes itself 1500 ms after its view is created, playing a
 * success haptic at that point. It binds the parent fragment's checkout view model into the layout
 * and uses the activity-wide shared view model for analytics. Each pause posts a dismissal result
 * to the parent fragment manager, each resume records a checkout page view, and dismissal
 * re-enables the scan button.
 */
package app.checkedout.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.checkout.CheckoutViewModel
import com.selsanex.ui.fragments.shared.SharedViewModel
import app.haptics.HapticType
import app.haptics.playHaptic
import app.databinding.FragmentCheckoutSuccessBinding
import androidx.fragment.app.DialogFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(DialogFragment::class)
class CheckoutSuccessFragment : Hilt_CheckoutSuccessFragment() {
    /**
     * Scoped to the parent fragment so this dialog and its host share one instance.
     * requireParentFragment throws if the dialog is shown without a parent fragment.
     */
    private val checkoutViewModel: CheckoutViewModel by viewModels({ requireParentFragment() })
    private val sharedViewModel: SharedViewModel by activityViewModels()
    private lateinit var binding: FragmentCheckoutSuccessBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCheckoutSuccessBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = checkoutViewModel
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        checkoutViewModel.updateScanButtonEnabled(true)
    }

    override fun onPause() {
        // Sent on every pause, not only on dismissal, keyed by the presenter entry's name with
        // isDismissed set to true.
        parentFragmentManager.setFragmentResult(
            Presenter.CHECKOUT_SUCCESS.name,
            bundleOf("isDismissed" to true)
        )
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        sharedViewModel.trackPageView(AnalyticsScreenName.CHECKOUT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.root.postDelayed({ dismiss() }, 1500L)
        HapticType.CHECKOUT_SUCCESS.playHaptic(requireActivity())
    }
}
