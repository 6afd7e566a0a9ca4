package app.checkedout.ui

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
import dagger.hilt.android.AndroidEntryPoint

/**
 * The finish summary shown when checkout is left with items checked out; done closes it and tells
 * the screen that showed it under CHECKOUT_FINISH.
 */
@AndroidEntryPoint(DialogFragment::class)
class CheckoutFinishFragment : Hilt_CheckoutFinishFragment() {
    val checkoutViewModel: Lazy<CheckoutViewModel> = viewModels({ requireParentFragment() })
    private val viewModel: FinishCheckoutViewModel by viewModels()
    private lateinit var binding: FinishCheckoutBinding

    override fun getTheme(): Int = R.style.AppTheme_Dialog_FullScreen

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FinishCheckoutBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.confirmButton.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        parentFragmentManager.setFragmentResult(Presenter.CHECKOUT_FINISH.name, bundleOf("isDismissed" to true))
    }

    companion object {
        fun newInstance(presenter: Presenter) = CheckoutFinishFragment().apply {
            arguments = bundleOf("presenter" to presenter)
        }
    }
}
