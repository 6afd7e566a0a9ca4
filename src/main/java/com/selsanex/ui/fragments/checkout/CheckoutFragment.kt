/*
 * Runs a full-screen dialog that checks items out by scanning barcodes with the camera, or by
 * manual entry. onCreateView logs the render start, binds the layout to CheckoutViewModel and sets
 * up the toolbar. onViewCreated then sizes the preview, starts the scanner once camera permission
 * is held, listens for child dialog results and observes three view models, and it logs the finish
 * last. Dialogs go through showDialog, which pauses scanning until onDismissed resumes it. The
 * screen is locked to portrait while resumed. On destroy it sends a dismissed result to its
 * parent.
 */
package com.selsanex.ui.fragments.checkout

import android.Manifest
import android.app.Dialog
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.core.datamodels.BibAvailabilityFormat
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel
import com.selsanex.ui.fragments.shared.SharedViewModel
import com.google.android.material.snackbar.Snackbar
import de.hdodenhof.circleimageview.CircleImageView
import app.analytics.AnalyticsScreen
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent2
import app.analytics.EventSource
import app.analytics.SearchEventType
import barcode.BarcodeScanner
import callbacks.PermissionResultCallback
import app.checkedout.ui.BarcodeResultFunction
import app.checkedout.ui.CameraInitListener
import app.checkedout.ui.CheckoutActionObserver
import app.checkedout.ui.CheckoutFragmentArgs
import app.checkedout.ui.CheckoutLeaveDialog
import app.checkedout.ui.CheckoutMenuItemListener
import app.checkedout.ui.CheckoutObserver
import app.checkedout.ui.InputMethod
import app.checkedout.ui.CheckoutFragmentObserver
import checkout.CloseButtonAction
import checkout.ItemsCountButtonAction
import app.checkedout.ui.DismissResultAction
import app.checkedout.ui.DismissResultCallback
import app.checkedout.ui.DismissResultHandler
import app.checkedout.ui.DismissResultListener2
import app.checkedout.ui.DismissResultAction as DismissResultReceiver
import app.checkedout.ui.FormatSelectionListener
import app.checkedout.ui.MultiMenuItemListener
import app.checkedout.ui.FragmentClickListener
import app.checkedout.ui.MenuClickListener
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.CheckoutBinding2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.helpers.hasAllPermissions
import app.ui.helpers.setOnClickAction
import app.ui.helpers.windowSizeProvider
import app.ratings.ui.SnackbarUtils.makeSnackbar
import app.core.ViewState
import utils.setKeepScreenOn
import app.util.StringUtils
import app.ui.clicks.ActionClickListener
import androidx.core.view.MenuItemCompat

/**
 * Implements FormatSelectionListener, so a format picker can hand its choice to onFormatSelected,
 * which starts the checkout for that format.
 */
@AndroidEntryPoint(DialogFragment::class)
class CheckoutFragment : Hilt_CheckoutFragment(), FormatSelectionListener {
    /**
     * Created in onViewCreated and null before then; every use goes through a safe call, so a
     * missing scanner skips the call instead of throwing.
     */
    @JvmField var scanner: BarcodeScanner? = null
    @JvmField
    var bottomSheet: BottomSheetDialogFragment? = null
    /**
     * Built in onViewCreated from the binding root, so it is null until the view exists.
     */
    @JvmField var snackbar: Snackbar? = null

    @JvmField
    var checkoutDialog: DialogFragment? = null

    /**
     * Assigned in onCreateView; onViewCreated reads it, so that method must not run first, or the
     * lateinit access throws.
     */
    lateinit var binding: CheckoutBinding2

    /**
     * Both of these are scoped to this fragment and survive configuration changes but not the
     * fragment itself.
     */
    val checkoutViewModel: CheckoutViewModel by viewModels()
    val libraryCardViewModel: LibraryCardViewModel by viewModels()
    /**
     * Scoped to the activity, so other fragments of the same activity see the same instance.
     */
    val sharedViewModel: SharedViewModel by activityViewModels()

    /**
     * Read lazily from the fragment's arguments bundle on first access.
     */
    private val args by navArgs<CheckoutFragmentArgs>()

    // Permission launcher
    val cameraPermissionRequest =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            PermissionResultCallback(10, this)
        )

    /**
     * Gives the dialog window the full-screen dialog style.
     */
    override fun getTheme(): Int = R.style.AppTheme_Dialog_FullScreen

    /**
     * The dialog Android shows for this fragment is a CheckoutLeaveDialog that holds a reference
     * back to this fragment.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        CheckoutLeaveDialog(this, requireContext())

    /**
     * The menu must contain action_switch; otherwise findItem yields null and the non-null return
     * type makes this call throw.
     */
    fun findSwitchMenuItem(toolbar: Toolbar): MenuItem =
        toolbar.menu.findItem(R.id.action_switch)

    /**
     * Null when the switch item has no action view or that view has no avatar child.
     */
    fun findAvatarView(toolbar: Toolbar): CircleImageView? =
        findSwitchMenuItem(toolbar).actionView?.findViewById(R.id.avatar)

    fun findInitialsView(toolbar: Toolbar): TextView? =
        findSwitchMenuItem(toolbar).actionView?.findViewById(R.id.initials)

    /**
     * Like findSwitchMenuItem, this throws if the menu has no action_toggle_torch item.
     */
    fun findTorchMenuItem(toolbar: Toolbar): MenuItem =
        toolbar.menu.findItem(R.id.action_toggle_torch)

    // Stops scanning, clears the last scan state and shows the given dialog
    fun showDialog(fragment: DialogFragment) {
        // onDismissed turns this back on, so each showDialog must be matched by a dismissal before
        // scanning resumes.
        checkoutViewModel.updateScanButtonEnabled(false)
        // Clearing these state holders leaves no earlier dialog, search result or checkout outcome
        // in the view model while the new dialog is up.
        checkoutViewModel.apply {
            pendingDialog.value = null
            selectedSearchResult.value = null
            checkoutState.value = ViewState.Idle
        }
        // On this fragment's back stack, so a dialog that closes by popping its manager's back stack
        // (manual entry's arrow) is taken away as well as one that calls dismiss().
        fragment.show(childFragmentManager.beginTransaction().addToBackStack(null), null)
    }

    /**
     * The dialogs shown over the scanner are its children (they share its view model through
     * requireParentFragment) and send their results to this fragment's child manager: listen there.
     */
    fun setFragmentResultListener(requestKey: String, listener: (String, Bundle) -> Unit) =
        childFragmentManager.setFragmentResultListener(requestKey, this, listener)

    /** The Java observers' name for showDialog. */
    fun resetAndNavigateBack(fragment: DialogFragment) = showDialog(fragment)

    /** A dialog shown over the scanner has closed: scanning goes on. */
    fun onDismissed() = checkoutViewModel.updateScanButtonEnabled(true)

    /**
     * The START event logged here and the FINISH event at the end of onViewCreated bracket the
     * whole view setup.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // Analytics
        val checkoutViewModel = checkoutViewModel
        AnalyticsTracker.track(
            checkoutViewModel.analytics,
            AnalyticsScreen.CHECKOUT,
            SearchEventType.CHECKOUT_RENDER,
            AnalyticsEvent2.START,
            EventSource.NATIVE
        )

        // Create view and add view model
        binding = CheckoutBinding2.inflate(inflater, container, false).apply {
            // Binding to the view's lifecycle rather than the fragment's stops layout updates once
            // the view is destroyed, even if the fragment lives on.
            lifecycleOwner = viewLifecycleOwner
            viewModel = checkoutViewModel
        }
        val toolbar = binding.toolbar

        // Toolbar navigation
        toolbar.setNavigationOnClickListener(ActionClickListener(1, this))

        // Switch menu item
        findSwitchMenuItem(toolbar).isVisible = checkoutViewModel.autoCheckoutEnabled.value

        // Initials view
        findInitialsView(toolbar)?.visibility = when (checkoutViewModel.autoCheckoutEnabled.value) {
            // The switch item and the initials both read autoCheckoutEnabled, so they appear or
            // hide together.
            true -> View.VISIBLE
            else -> View.GONE
        }

        // Torch menu item
        findTorchMenuItem(toolbar).apply {
            // The current text is read once here, so later changes to maxCheckoutsText do not
            // update this description.
            MenuItemCompat.setContentDescription(this, checkoutViewModel.maxCheckoutsText.value)
            setOnMenuItemClickListener(MenuClickListener(0, this@CheckoutFragment))
        }

        // Manual entry menu item
        toolbar.menu.findItem(R.id.action_checkout_manual_entry).apply {
            MenuItemCompat.setContentDescription(this, checkoutViewModel.loanPeriodText.value)
            setOnMenuItemClickListener(MultiMenuItemListener(0, this@CheckoutFragment))
        }

        // Help menu item
        toolbar.menu.findItem(R.id.action_help).apply {
            // Orientation is read from the configuration at view creation, so the item shows only
            // if the screen is landscape at that moment.
            isVisible = requireContext().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            MenuItemCompat.setContentDescription(this, checkoutViewModel.renewalText.value)
            setOnMenuItemClickListener(CheckoutMenuItemListener(this@CheckoutFragment, 0))
        }

        // Switch menu item action view
        findSwitchMenuItem(toolbar).actionView?.setOnClickListener(FragmentClickListener(0, this))
        // The initials come from accessibilityLabel's current value, while the spoken description
        // is built separately by the view model.
        findInitialsView(toolbar)?.apply {
            text = StringUtils.getInitials(checkoutViewModel.accessibilityLabel.value)
            contentDescription = checkoutViewModel.buildSignedInAccessibilityText()
        }

        // The root is passed to setKeepScreenOn before being returned as the fragment's view.
        return binding.root.also { setKeepScreenOn(this) }
    }

    /**
     * Undoes what onResume sets: the view-model state is cleared and the activity may rotate
     * freely again.
     */
    override fun onPause() {
        super.onPause()
        checkoutViewModel.clearState()
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both calls are safe calls, so nothing happens when neither dialog was assigned.
        bottomSheet?.dismiss()
        // A listener in the parent manager under BARCODE_CHECKOUT receives isDismissed = true once
        // its lifecycle is at least STARTED.
        checkoutDialog?.dismiss()
        // Set result to dismiss fragments
        parentFragmentManager.setFragmentResult(
            Presenter.BARCODE_CHECKOUT.name,
            bundleOf("isDismissed" to true)
        )
    }

    override fun onResume() {
        super.onResume()
        // Portrait is forced on every resume, and onPause lifts the lock.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        sharedViewModel.trackPageView(AnalyticsScreenName.CHECKOUT)
    }

    override fun onFormatSelected(format: BibAvailabilityFormat) {
        // The chosen format goes straight to the view model's checkout.
        checkoutViewModel.checkoutBib(format)
    }

    /**
     * Preview height uses the smaller window side divided by two: a 1080 by 2340 window gives 540,
     * and after rotation 2340 by 1080 also gives 540.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Snackbar
        snackbar = binding.root.makeSnackbar()

        // Camera preview is half of the shorter window side
        binding.cameraPreview.layoutParams.height = minOf(
            windowSizeProvider.getWindowSize(requireActivity()).width,
            windowSizeProvider.getWindowSize(requireActivity()).height
        ) / 2

        val toolbar = binding.toolbar
        // The torch item shows only when the package manager reports a camera flash; a null
        // context compares unequal to true and hides it.
        findTorchMenuItem(toolbar).isVisible =
            context?.packageManager?.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH) == true

        // Scanner
        scanner = BarcodeScanner(
            requireContext(),
            binding.cameraPreview,
            viewLifecycleOwner,
            BarcodeResultFunction(this),
            CameraInitListener(this)
        )
        // The input mode is set to scanner before the camera is started or permission is
        // requested.
        checkoutViewModel.inputModeLive.value = InputMethod.SCANNER

        // Start camera if permission granted
        if (context?.hasAllPermissions(Manifest.permission.CAMERA) == true) {
            // Posting queues startCamera on the preview's message queue, behind the layout change
            // above; if scanner were null by then, the safe call skips it.
            binding.cameraPreview.post { scanner?.startCamera() }
        } else {
            // Without permission the system prompt is shown, and PermissionResultCallback receives
            // the outcome.
            cameraPermissionRequest.launch(Manifest.permission.CAMERA)
        }

        // Registered on the child manager through the override above and tied to this fragment's
        // lifecycle. DismissResultReceiver is an alias of DismissResultAction, so CHECKEDOUT_ITEMS
        // and MANUAL_CHECKOUT results reach the same listener class.
        setFragmentResultListener(Presenter.CHECKEDOUT_ITEMS.name, DismissResultAction(this))

        setFragmentResultListener(Presenter.CHECKOUT_ERROR.name, DismissResultCallback(this))

        // If checkout success
        setFragmentResultListener(Presenter.CHECKOUT_SUCCESS.name, DismissResultHandler(this))

        // If checkout complete
        setFragmentResultListener(Presenter.CHECKOUT_FINISH.name, DismissResultListener2(this))

        // If we're doing manual checkout
        setFragmentResultListener(Presenter.MANUAL_CHECKOUT.name, DismissResultReceiver(this))

        // Set actions
        binding.closeButton.setOnClickAction(CloseButtonAction(this))
        binding.itemsCountButton.setOnClickAction(ItemsCountButtonAction(this))

        // Each observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed and is not duplicated when onViewCreated runs again.
        checkoutViewModel.pendingDialogLive.observe(viewLifecycleOwner, CheckoutActionObserver(this, 0))

        checkoutViewModel.selectedSearchResultLive.observe(viewLifecycleOwner, CheckoutFragmentObserver(this, 1))

        checkoutViewModel.scanButtonEnabledLive.observe(viewLifecycleOwner, CheckoutObserver(this, 2))

        checkoutViewModel.isLoadingLive.observe(viewLifecycleOwner, CheckoutActionObserver(this, 2))

        checkoutViewModel.checkoutStatus.observe(viewLifecycleOwner, CheckoutFragmentObserver(this, 2))

        checkoutViewModel.avatarColor.observe(viewLifecycleOwner, CheckoutObserver(this, 3))

        checkoutViewModel.avatarText.observe(viewLifecycleOwner, CheckoutActionObserver(this, 3))

        checkoutViewModel.avatarLabel.observe(viewLifecycleOwner, CheckoutFragmentObserver(this, 3))

        checkoutViewModel.accessibilityText.observe(viewLifecycleOwner, CheckoutObserver(this, 4))

        // These three sources come from the fragment-scoped LibraryCardViewModel, not from the
        // checkout view model.
        libraryCardViewModel.batchCompleted.observe(viewLifecycleOwner, CheckoutActionObserver(this, 4))

        libraryCardViewModel.uiEventsLive.observe(viewLifecycleOwner, CheckoutFragmentObserver(this, 0))

        libraryCardViewModel.switchResult.observe(viewLifecycleOwner, CheckoutObserver(this, 1))

        // The refresh source is activity-scoped, so other fragments of the activity can trigger
        // this observer.
        sharedViewModel.refresh.observe(viewLifecycleOwner, CheckoutActionObserver(this, 1))

        // Analytics
        AnalyticsTracker.track(
            checkoutViewModel.analytics,
            AnalyticsScreen.CHECKOUT,
            SearchEventType.CHECKOUT_RENDER,
            AnalyticsEvent2.FINISH,
            EventSource.NATIVE
        )
    }

    companion object {
        /**
         * A compile-time constant that Java sees as CheckoutFragment.REQUEST_CODE.
         */
        const val REQUEST_CODE = 0
    }
}
