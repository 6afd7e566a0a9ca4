/*
 * Full-screen dialog fragment for typing a barcode by hand during checkout. It shares its checkout
 * state with the parent fragment's CheckoutViewModel. onCreateView binds the layout to both view
 * models. onViewCreated then switches input to MANUAL and wires the click handlers, the editor
 * action and the LiveData observers. Dismissal restores SCANNER input and the scan button, and
 * onPause reports dismissal to the parent through a fragment result keyed by the presenter name.
 * binding is set only in onCreateView, so everything in onViewCreated relies on that call having
 * run first.
 */
package app.checkedout.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.callbacks.ObserverDispatcher
import app.core.ViewState
import app.databinding.CheckoutFragmentBinding
import app.main.binding.SearchResultObserver
import app.ratings.ui.SnackbarUtils.makeSnackbar
import dagger.hilt.android.AndroidEntryPoint
import app.ui.helpers.setOnClickAction
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.core.datamodels.BibAvailabilityFormat
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.checkout.CheckoutViewModel
import com.selsanex.ui.fragments.checkout.ManualCheckoutViewModel
import com.selsanex.ui.fragments.shared.SharedViewModel
import com.google.android.material.snackbar.Snackbar

@AndroidEntryPoint(DialogFragment::class)
class ManualCheckoutFragment : Hilt_ManualCheckoutFragment(), FormatSelectionListener {

    /**
     * Scoped to this fragment, so it lives only as long as this dialog.
     */
    private val manualCheckoutViewModel by viewModels<ManualCheckoutViewModel>()

    // Access the parent fragment's ViewModel
    val checkoutViewModel by viewModels<CheckoutViewModel>(ownerProducer = { requireParentFragment() })

    /**
     * Activity-scoped and shared with other screens; used here for page-view tracking.
     */
    private val sharedViewModel by activityViewModels<SharedViewModel>()

    lateinit var binding: CheckoutFragmentBinding

    @JvmField var snackbar: Snackbar? = null

    override fun getTheme(): Int = R.style.AppTheme_Dialog_FullScreen_HorizontalTransition

    /**
     * Clears the pending dialog and the selected search result and sets the checkout state to
     * Empty, all on the parent's view model, before showing the given dialog. Both click handlers
     * go through this method.
     */
    fun resetAndShow(dialog: DialogFragment) {
        with(checkoutViewModel) {
            pendingDialog.value = null
            selectedSearchResult.value = null
            checkoutState.value = ViewState.Empty
        }
        // Shown on the parent's fragment manager with a null tag, so it cannot be found by tag
        // later.
        dialog.show(parentFragmentManager, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without attaching to the container; the returned root is attached by the dialog
        // framework.
        val view = CheckoutFragmentBinding.inflate(
            inflater,
            container,
            false,
        ).apply {
            // Set lifecycle owner so we can automatically update LiveData connected elements.
            lifecycleOwner = viewLifecycleOwner
            setManualCheckoutViewModel(manualCheckoutViewModel)
            setCheckoutViewModel(checkoutViewModel)
            // Toolbar navigation pops the parent fragment manager's back stack.
            toolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        }
        binding = view
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, undoing the MANUAL input mode set in onViewCreated and allowing
        // scanning again.
        checkoutViewModel.inputModeLive.value = InputMethod.SCANNER
        checkoutViewModel.updateScanButtonEnabled(true)
    }

    override fun onPause() {
        // Fires on every pause, not only on dismissal, so the parent receives isDismissed true
        // whenever this screen leaves the foreground.
        parentFragmentManager.setFragmentResult(
            Presenter.MANUAL_CHECKOUT.name,
            bundleOf("isDismissed" to true),
        )
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // Called on each start, so returning from the background logs another page view.
        sharedViewModel.trackPageView(AnalyticsScreenName.MANUAL_BARCODE_SEARCH)
    }

    /**
     * Format picks arrive through FormatSelectionListener and go straight to the shared view
     * model's checkoutBib.
     */
    override fun onFormatSelected(format: BibAvailabilityFormat) =
        checkoutViewModel.checkoutBib(format)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before the observers below are registered.
        checkoutViewModel.inputModeLive.value = InputMethod.MANUAL

        binding.apply {
            // Handlers receive the binding and read the checked-out count from its bound checkout
            // view model.
            closeButton.setOnClickAction(CloseButtonClickHandler(this, this@ManualCheckoutFragment))
            itemCountButton.setOnClickAction(ItemCountClickHandler(this, this@ManualCheckoutFragment))
        }

        binding.idInput.setOnEditorActionListener(BarcodeEditorActionListener(this))

        // Every observer here is tied to viewLifecycleOwner, so it detaches when the view is
        // destroyed and does not pile up across view recreations.
        checkoutViewModel.pendingDialogLive.observe(viewLifecycleOwner, ScannerObserver(this, 0))

        checkoutViewModel.selectedSearchResultLive.observe(viewLifecycleOwner, SearchResultObserver(3, this))

        checkoutViewModel.checkoutStatus.observe(viewLifecycleOwner, ObserverDispatcher(4, this))

        checkoutViewModel.isLoadingLive.observe(viewLifecycleOwner, ScannerObserver(this, 1))

        // Created only after the view exists, because it anchors on binding.root.
        snackbar = binding.root.makeSnackbar()
    }

    companion object {
        /** The index the Java observers are built with. */
        const val DEFAULT_INDEX = 0
    }
}
