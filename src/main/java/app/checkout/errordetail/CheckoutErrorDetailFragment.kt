/*
 * Shows the text of a failed checkout's error in a full-screen dialog. newInstance stores the text
 * in the fragment's arguments, and onCreateView reads it back under the same key. The view model
 * is attached to the layout's binding.
 */
package app.checkout.errordetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.databinding.CheckoutErrorBinding3
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.checkout.error.CheckoutErrorViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The details of a failed checkout: the server's message under the details title. Back closes it
 * (FragmentClickListener 2).
 */
@AndroidEntryPoint(DialogFragment::class)
class CheckoutErrorDetailFragment : Hilt_CheckoutErrorDetailFragment() {

    private val viewModel: CheckoutErrorViewModel by viewModels()

    /**
     * Set only in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CheckoutErrorBinding3

    override fun getTheme(): Int = R.style.AppTheme_Dialog_FullScreen_HorizontalTransition

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_checkout_error_detail, container, false)
        // Binds with the view's lifecycle, so LiveData bindings stop once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.toolbar.setNavigationOnClickListener { dismiss() }
        // A missing argument or a null detail gives a null text here.
        binding.errorDetail.text = arguments?.getString("errorDetails")
        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance(errorDetails: String?) = CheckoutErrorDetailFragment().apply {
            // This key must match the one onCreateView reads.
            arguments = bundleOf("errorDetails" to errorDetails)
        }
    }
}
