/*
 * Shows a failed checkout as a full-screen dialog whose texts come from the CheckoutViewModel it
 * shares with its parent fragment. Whether the errorType argument names DEACTIVATE_SECURITY
 * decides the title, the description and whether the action button shows. Each pause posts two
 * fragment results to the parent: whether this was a deactivate error, and that the dialog was
 * dismissed. Dismissal re-enables the parent's scan button. newInstance fills the argument bundle
 * by hand for callers outside navigation.
 */
package com.selsanex.ui.fragments.checkout.error

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.checkedout.ui.CheckoutAction
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.checkout.CheckoutViewModel
import com.selsanex.ui.fragments.shared.SharedViewModel
import app.databinding.BaseCheckoutBinding
import app.checkout.errordetail.CheckoutErrorClickListener
import app.checkout.errordetail.CheckoutErrorFragmentArgs
import androidx.fragment.app.DialogFragment
import dagger.hilt.android.AndroidEntryPoint
import fragmentutils.setUpFragment
import utils.hasText
import app.haptics.HapticType
import app.haptics.playHaptic
import app.ui.helpers.setOnClickAction
import app.ui.helpers.toVisibility
import java.io.Serializable

/**
 * Fragment displayed when a checkout results in an error.
 */
@AndroidEntryPoint(DialogFragment::class)
class CheckoutErrorFragment : Hilt_CheckoutErrorFragment() {

    /**
     * Scoped to the parent fragment, so this is the parent's own instance; requireParentFragment
     * throws if this fragment has no parent fragment.
     */
    private val checkoutViewModel: CheckoutViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * Activity-scoped, so it is shared with every fragment of the activity.
     */
    private val sharedViewModel: SharedViewModel by activityViewModels()

    /**
     * Read from the arguments bundle, which newInstance fills under the keys presenter, errorType
     * and errorDetails.
     */
    private val navArgs : CheckoutErrorFragmentArgs by navArgs()

    /** The details screen's text: the server's message, the live one first. */
    val errorDetails get() = checkoutViewModel.lastErrorMessage.value ?: navArgs.errorDetails

    override fun getTheme(): Int {
        return R.style.AppTheme_Dialog_FullScreen_HorizontalTransition
    }

    /**
     * Set in onCreateView; onViewCreated relies on that order, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: BaseCheckoutBinding

    private val pendingResults : LinkedHashMap<Any, Any> = LinkedHashMap()

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = BaseCheckoutBinding.inflate(inflater, container, false)
        // Ties LiveData-driven binding updates to the view's lifecycle, so they stop when the view
        // is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = checkoutViewModel
        // Dismissing here also runs onDismiss, which turns scanning back on.
        binding.toolbar.setNavigationOnClickListener {
            dismiss()
        }
        setUpFragment()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        pendingResults.clear()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whatever the error type.
        checkoutViewModel.updateScanButtonEnabled(true)
    }

    override fun onPause() {
        // This runs on every pause, not only on dismissal. The flag is true only when errorType
        // equals the enum name; a null errorType gives false.
        setFragmentResult("deactivateError", bundleOf("isDeactivateError" to (navArgs.errorType == CheckoutAction.DEACTIVATE_SECURITY.name)))
        parentFragmentManager.setFragmentResult(Presenter.CHECKOUT_ERROR.name, bundleOf("isDismissed" to true))
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        sharedViewModel.trackPageView(AnalyticsScreenName.CHECKOUT_ERROR)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Plays again each time the view is recreated.
        HapticType.CHECKOUT_FAILURE.playHaptic(requireActivity())
        binding.actionButton.setOnClickAction(CheckoutErrorClickListener(this))
        // The security branch hides the action button and shows the unavailable and waitlist
        // texts.
        if (navArgs.errorType == CheckoutAction.DEACTIVATE_SECURITY.name) {
            binding.actionButton.visibility = View.GONE
            binding.titleView.text = checkoutViewModel.unavailableText
            binding.descriptionView.text = checkoutViewModel.waitlistText.value
        } else {
            // These LiveData values are read once; later changes do not reach these two views.
            binding.titleView.text = checkoutViewModel.errorTitle.value
            binding.descriptionView.text = checkoutViewModel.alreadyCheckedOutMessage.value
            // The live error message takes precedence over the one passed in the arguments.
            binding.actionButton.visibility = (checkoutViewModel.lastErrorMessage.value ?: navArgs.errorDetails).hasText().toVisibility()
        }
    }

    companion object Factory {
        /**
         * A static method for spawning new instances of the Fragment from the external code.
         */
        @JvmStatic
        fun newInstance(presenter : Presenter) : CheckoutErrorFragment {
            return CheckoutErrorFragment().apply {
                // errorType and errorDetails are null, so onViewCreated takes the non-security
                // branch, and button visibility then depends on lastErrorMessage alone.
                val args = CheckoutErrorFragmentArgs(presenter, null, null)
                val bundle = Bundle()
                // Parcelable is tried first. A Java enum is always Serializable, so an enum
                // Presenter lands in putSerializable; any other type that is neither makes this
                // throw UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
                    bundle.putParcelable("presenter", args.presenter as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
                        throw UnsupportedOperationException(Presenter::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    bundle.putSerializable("presenter", args.presenter)
                }
                // The null strings are stored as null entries under their keys.
                bundle.putString("errorType", args.errorType)
                bundle.putString("errorDetails", args.errorDetails)
                arguments = bundle
            }
        }

        const val INITIAL_STATE = 0
    }
}
