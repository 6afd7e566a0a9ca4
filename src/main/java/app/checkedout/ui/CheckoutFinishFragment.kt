/*
 * Shows the summary as a full-screen dialog that shares the parent fragment's checkout and RFID
 * view models and keeps its own finish view model for the layout. The dialog comes from
 * CheckoutBackDialog, and onCreateView wires the confirm and cancel buttons. When the fragment is
 * destroyed for good, it posts a dismissed result to its fragment manager.
 */
package app.checkedout.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.databinding.FinishCheckoutBinding
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.checkout.CheckoutViewModel
import com.selsanex.ui.fragments.checkout.FinishCheckoutViewModel
import com.selsanex.ui.fragments.checkout.solvonia.checkout.SolvoNiaViewModel
import app.ui.helpers.setOnClickAction
import dagger.hilt.android.AndroidEntryPoint

/**
 * The finish summary shown when checkout is left with items checked out: done (or back) closes it and
 * leaves checkout, view items opens the visit's list; it tells the screen that showed it under
 * CHECKOUT_FINISH.
 */
@AndroidEntryPoint(DialogFragment::class)
class CheckoutFinishFragment : Hilt_CheckoutFinishFragment() {
    /**
     * Scoped to requireParentFragment(), so this dialog and its parent share one checkout state; a
     * parent fragment must exist when this is first read.
     */
    val checkoutViewModel: Lazy<CheckoutViewModel> = viewModels({ requireParentFragment() })
    val rfidViewModel: Lazy<SolvoNiaViewModel> = viewModels({ requireParentFragment() })
    /**
     * Scoped to this fragment alone, unlike the two above.
     */
    private val viewModel: FinishCheckoutViewModel by viewModels()
    private lateinit var binding: FinishCheckoutBinding

    override fun getTheme(): Int = R.style.AppTheme_Dialog_FullScreen

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = CheckoutBackDialog(this, requireContext())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FinishCheckoutBinding.inflate(inflater, container, false)
        // Without a lifecycle owner, LiveData bound in the layout would not update the view.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.confirmButton.setOnClickAction(ResetStateOnClick(this))
        binding.cancelButton.setOnClickAction(ShowDialogOnClick(this))
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // A configuration change only recreates the dialog, so the result is skipped then; with no
        // activity attached, the result is still sent.
        if (activity?.isChangingConfigurations != true) {
            parentFragmentManager.setFragmentResult(Presenter.CHECKOUT_FINISH.name, bundleOf("isDismissed" to true))
        }
    }

    companion object {
        fun newInstance(presenter: Presenter) = CheckoutFinishFragment().apply {
            // bundleOf stores the enum as a Serializable under "presenter".
            arguments = bundleOf("presenter" to presenter)
        }
    }
}
