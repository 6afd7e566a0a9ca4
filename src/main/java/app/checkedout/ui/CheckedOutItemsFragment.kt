package app.checkedout.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.databinding.CheckedOutItemsBinding
import app.ui.menu.setMenuContentDescription
import app.ui.toolbar.setUpToolbar
import app.util.getInitials
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.core.datamodels.CheckedOutDisplayItemFactory
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.checkout.CheckoutViewModel
import com.selsanex.ui.fragments.checkout.DisplayCheckedOutItemsViewModel
import com.selsanex.ui.fragments.checkout.solvonia.checkout.SolvoNiaViewModel
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel
import com.selsanex.ui.fragments.shared.SharedViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CheckedOutItemsFragment : HiltScreenFragment() {
    /**
     * Scoped to the parent fragment so sibling screens share this instance;
     * requireParentFragment() throws if this fragment is not nested in another.
     */
    val checkoutViewModel: CheckoutViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private val displayViewModel: DisplayCheckedOutItemsViewModel by viewModels()

    private fun getDisplayViewModel(): DisplayCheckedOutItemsViewModel = displayViewModel

    /**
     * Shares the parent fragment's RFID state, so the list read in loadCheckedOutItems matches
     * what the parent holds.
     */
    private val rfidViewModel: SolvoNiaViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private var dialog: DialogFragment? = null
    private var bottomSheet: BottomSheetDialogFragment? = null

    /**
     * Scoped to this fragment, so card state is dropped when this screen is destroyed.
     */
    val libraryCardViewModel: LibraryCardViewModel by viewModels()

    private val sharedViewModel: SharedViewModel by activityViewModels<SharedViewModel>()

    private lateinit var binding: CheckedOutItemsBinding

    override fun getThemeResId(): Int {
        return R.style.AppTheme_Dialog_FullScreen_HorizontalTransition
    }


    private fun findActionSwitchItem(toolbar: Toolbar): MenuItem =
        toolbar.menu.findItem(R.id.action_switch)

    private fun findInitialsView(toolbar: Toolbar): TextView? =
        findActionSwitchItem(toolbar).actionView?.findViewById(R.id.initials)


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        with(CheckedOutItemsBinding.inflate(inflater, container, false)) {
            lifecycleOwner = viewLifecycleOwner
            viewModel = getDisplayViewModel()
            checkoutViewModel = this@CheckedOutItemsFragment.checkoutViewModel

            // Inside CardScannerActivity, back navigation goes through the activity's back
            // handling; anywhere else this dialog just closes.
            toolbar.setNavigationOnClickListener {
                val activity = requireActivity()
                if (activity is CardScannerActivity) {
                    activity.onBackPressed()
                } else {
                    dismiss()
                }
            }


            // The switch item and the initials view are shown only while auto-load is enabled;
            // both read the same flag.
            findActionSwitchItem(toolbar).apply {
                isVisible = getDisplayViewModel()._autoLoadEnabled.value
            }

            // The initials are shown only together with the switch item.
            findInitialsView(toolbar)?.apply {
                isVisible = getDisplayViewModel()._autoLoadEnabled.value
            }


            setUpToolbar(toolbar)
            with(findActionSwitchItem(toolbar)) {
                // Customize menu item text for accessibility
                title = getDisplayViewModel().buildSignedInAccessibilityText()

                setMenuContentDescription(getDisplayViewModel().buildSignedInAccessibilityText())

                // This local bottomSheet shadows the field, so the field is never set here.
                actionView?.setOnClickListener {
                    val bottomSheet =
                        LibraryCardBottomSheet.newInstance(getDisplayViewModel().presenter)


                    // Shown from the parent fragment's manager rather than this fragment's own
                    // manager.
                    bottomSheet.show(requireParentFragment().parentFragmentManager, LibraryCardBottomSheet.FRAGMENT_LABEL)

                    getDisplayViewModel().emitLibraryCardClick()
                }
            }

            findInitialsView(toolbar)?.apply {
                text = getDisplayViewModel().ctaVisible.value.getInitials()
                contentDescription = getDisplayViewModel().buildSignedInAccessibilityText()
            }

            // Stored before returning so later callbacks can reach the binding.
            binding = this
            return root
        }
    }



    override fun onPause() {
        // Tell the result listener that this screen has been dismissed.
        val requestKey = Presenter.CHECKEDOUT_ITEMS.name
        // Sent on every pause, including when the app is only backgrounded, not just on a real
        // dismissal.
        val result = arrayOf("isDismissed" to true)
        parentFragmentManager.setFragmentResult(requestKey, bundleOf(*result))
        super.onPause()
        bottomSheet?.dismiss()
        dialog?.dismiss()
    }


    /**
     * With ctaTitle true, the RFID list is shown as-is; otherwise the checkout list is mapped to
     * display items. A null list in either branch yields an empty display and a count of 0.
     */
    fun loadCheckedOutItems() {
        if (getDisplayViewModel().ctaTitle.value == true) {
            val checkedOut = rfidViewModel.checkedOutItems.value.orEmpty().toList()
            getDisplayViewModel().apply {
                updateItemCountText(checkedOut.count())
                displayItemsState.setValue(checkedOut)
            }
        } else {
            val checkedOutItems = checkoutViewModel.checkedOutItems.value.orEmpty()
            getDisplayViewModel().apply {
                // Stored first because the mapping below reads checkedOutItems back from the
                // display view model.
                this.checkedOutItems = checkedOutItems
                updateItemCountText(checkedOutItems.count())
            }

            // Now update the observable property that triggers the UI changes
            val factory =
                CheckedOutDisplayItemFactory(getDisplayViewModel().checkedOutStore, getDisplayViewModel())
            getDisplayViewModel().displayItemsState.setValue(
                getDisplayViewModel().checkedOutItems.map { factory.createCheckedOutDisplayItem(it) },
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, so returning to this screen logs another view.
        sharedViewModel.trackScreenView(AnalyticsScreenName.CHECKEDOUT_LIST)
    }

    companion object {
        fun newInstance(presenter: Presenter): CheckedOutItemsFragment =
            CheckedOutItemsFragment().apply {
                arguments = Bundle().apply {
                    // Read back under the key "presenter"; the value must stay Serializable.
                    putSerializable("presenter", presenter)
                }
            }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Runs before the observers below are attached, so the first display state is already set.
        loadCheckedOutItems()

        // These two use the fragment's lifecycle, not the view's, so they stay active while the
        // view is destroyed.
        getDisplayViewModel().displayItems.observe(this, ListObserver(0, this))

        checkoutViewModel.checkedOutItems.observe(this, ListStateObserver(0, this))

        getDisplayViewModel().shelvesInfo.observe(viewLifecycleOwner, DisplayItemsObserver(0, this))
        getDisplayViewModel().loadingState.observe(viewLifecycleOwner, ListObserver(1, this))

        getDisplayViewModel().errorState.observe(viewLifecycleOwner, ListStateObserver(1, this))

        libraryCardViewModel.libraryCards.observe(viewLifecycleOwner, DisplayItemsObserver(1, this))

        libraryCardViewModel.switchCardResult.observe(viewLifecycleOwner, ListObserver(2, this))
        sharedViewModel.activeAccount.observe(viewLifecycleOwner, ListStateObserver(2, this))

        libraryCardViewModel.cardErrorState.observe(viewLifecycleOwner, DisplayItemsObserver(2, this))

        getDisplayViewModel().messageEvent.observe(viewLifecycleOwner, ListObserver(3, this))


    }

}
