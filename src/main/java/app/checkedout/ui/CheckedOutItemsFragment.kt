/*
 * Shows a full-screen dialog listing the user's checked-out items. It shares CheckoutViewModel and
 * SolvoNiaViewModel with its parent fragment and SharedViewModel with the activity, and keeps its
 * own display and library card view models. onCreateView builds the binding and sets up the
 * toolbar and account-switch item. onViewCreated fills the list once, then attaches the observers,
 * each built with an index and this fragment. onPause reports the dismissal to the parent fragment
 * manager and closes any open account picker.
 */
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
import androidx.core.view.MenuItemCompat
import app.barcode.NavigationHelper
import app.util.StringUtils
import app.userswitch.UserSwitchFragment
import app.userswitch.UserSwitchFragment2
import com.selsanex.ui.activities.main.MainActivity
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.core.datamodels.CheckedOutDisplayItemFactory
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.checkout.CheckoutViewModel
import com.selsanex.ui.fragments.checkout.DisplayCheckedOutItemsViewModel
import com.selsanex.ui.fragments.checkout.solvonia.checkout.SolvoNiaViewModel
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel
import com.selsanex.ui.fragments.shared.SharedViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Given the class here, Hilt_CheckedOutItemsFragment extends DialogFragment and performs the Hilt
 * injection.
 */
@AndroidEntryPoint(DialogFragment::class)
class CheckedOutItemsFragment : Hilt_CheckedOutItemsFragment() {
    /**
     * Scoped to the parent fragment, so this instance is shared with it; requireParentFragment
     * throws IllegalStateException on first access if this fragment is not nested in one.
     */
    val checkoutViewModel: CheckoutViewModel by viewModels(ownerProducer = { requireParentFragment() })
    @get:JvmName("displayViewModelDelegate") // Java reads the view model through getDisplayViewModel()
    private val displayViewModel: DisplayCheckedOutItemsViewModel by viewModels()

    fun getDisplayViewModel(): DisplayCheckedOutItemsViewModel = displayViewModel

    /**
     * Same parent scope as checkoutViewModel, so the RFID list read in loadCheckedOutItems is the
     * parent's instance.
     */
    private val rfidViewModel: SolvoNiaViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /** The account picker open over this screen (FragmentClickListener 1): a dialog in landscape, else a sheet. */
    @JvmField var dialog: UserSwitchFragment2? = null
    /**
     * Both pickers are dismissed in onPause if set.
     */
    @JvmField var bottomSheet: UserSwitchFragment? = null

    /**
     * Scoped to this fragment, so a new instance comes with each new fragment.
     */
    val libraryCardViewModel: LibraryCardViewModel by viewModels()

    /**
     * Holds the Lazy delegate itself, so callers resolve it through value, and only once the
     * fragment is attached to an activity.
     */
    @JvmField val sharedViewModel = activityViewModels<SharedViewModel>()

    lateinit var binding: CheckedOutItemsBinding

    override fun getTheme(): Int {
        return R.style.AppTheme_Dialog_FullScreen_HorizontalTransition
    }


    /**
     * The return type is non-null, so a toolbar menu without R.id.action_switch fails here rather
     * than at a later null check.
     */
    fun findActionSwitchItem(toolbar: Toolbar): MenuItem =
        toolbar.menu.findItem(R.id.action_switch)

    /**
     * Null when the switch item has no action view or that view has no R.id.initials child.
     */
    fun findInitialsView(toolbar: Toolbar): TextView? =
        findActionSwitchItem(toolbar).actionView?.findViewById(R.id.initials)


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        with(CheckedOutItemsBinding.inflate(inflater, container, false)) {
            // Lets the layout's LiveData bindings follow the view's lifecycle instead of the
            // fragment's.
            lifecycleOwner = viewLifecycleOwner
            viewModel = getDisplayViewModel()
            checkoutViewModel = this@CheckedOutItemsFragment.checkoutViewModel

            toolbar.setNavigationOnClickListener {
                val activity = requireActivity()
                // The app has no card-scanner activity of its own: in MainActivity back closes this dialog.
                if (activity !is MainActivity) {
                    activity.onBackPressed()
                } else {
                    dismiss()
                }
            }


            findActionSwitchItem(toolbar).apply {
                // Read once while the view is built; this code does not update the item if the
                // flag changes later.
                isVisible = getDisplayViewModel()._autoLoadEnabled.value
            }

            // The initials are shown only together with the switch item.
            findInitialsView(toolbar)?.apply {
                isVisible = getDisplayViewModel()._autoLoadEnabled.value
            }


            NavigationHelper.setupToolbar(toolbar)
            with(findActionSwitchItem(toolbar)) {
                // Customize menu item text for accessibility
                title = getDisplayViewModel().buildSignedInAccessibilityText()

                // MenuItemCompat sets the description through the support library, so screen
                // readers get the same text as the title.
                MenuItemCompat.setContentDescription(this, getDisplayViewModel().buildSignedInAccessibilityText())

                // The account picker: a sheet in portrait, a dialog in landscape, kept in bottomSheet / dialog.
                actionView?.setOnClickListener(FragmentClickListener(1, this@CheckedOutItemsFragment))
            }

            findInitialsView(toolbar)?.apply {
                // The initials come from the current value of ctaVisible, read once here.
                text = StringUtils.getInitials(getDisplayViewModel().ctaVisible.value)
                contentDescription = getDisplayViewModel().buildSignedInAccessibilityText()
            }

            // Set before returning so that code run after onCreateView, such as the observers, can
            // reach the views.
            binding = this
            return root
        }
    }



    /**
     * The isDismissed result is posted on every pause, including when the app only goes to the
     * background, and the parent fragment manager keeps it until a listener for the key takes it.
     */
    override fun onPause() {
        // Tell the result listener that this screen has been dismissed.
        val requestKey = Presenter.CHECKEDOUT_ITEMS.name
        val result = arrayOf("isDismissed" to true)
        parentFragmentManager.setFragmentResult(requestKey, bundleOf(*result))
        super.onPause()
        // Called after super.onPause, so an open picker is dismissed along with this screen.
        bottomSheet?.dismiss()
        dialog?.dismiss()
    }


    /**
     * A ctaTitle of true fills the list from the RFID items as they are; false or null maps the
     * checkout items through CheckedOutDisplayItemFactory. With three items either way, the count
     * text gets 3 and the list gets three entries.
     */
    fun loadCheckedOutItems() {
        if (getDisplayViewModel().ctaTitle.value == true) {
            // A null list becomes empty, giving a count of 0; toList takes a snapshot, so later
            // changes to the source list are not seen here.
            val checkedOut = rfidViewModel.checkedOutItemsList.value.orEmpty().toList()
            getDisplayViewModel().apply {
                updateItemCountText(checkedOut.count())
                displayItemsState.setValue(checkedOut)
            }
        } else {
            val checkedOutItems = checkoutViewModel.checkedOutItems.value.orEmpty()
            getDisplayViewModel().apply {
                this.checkedOutItems = checkedOutItems
                updateItemCountText(checkedOutItems.count())
            }

            // Now update the observable property that triggers the UI changes
            val factory =
                CheckedOutDisplayItemFactory(getDisplayViewModel().checkedOutStore, getDisplayViewModel())
            // Maps the list just stored in checkedOutItems, so each display item matches the count
            // set above.
            getDisplayViewModel().displayItemsState.setValue(
                getDisplayViewModel().checkedOutItems.map { factory.createCheckedOutDisplayItem(it) },
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning to this screen counts as another page view.
        sharedViewModel.value.trackPageView(AnalyticsScreenName.CHECKEDOUT_LIST)
    }

    companion object {
        /** The index the Java observers are built with. */
        const val INITIAL_INDEX = 0

        /**
         * Stores the presenter under the "presenter" argument, which the fragment manager restores
         * when the fragment is recreated.
         */
        fun newInstance(presenter: Presenter): CheckedOutItemsFragment =
            CheckedOutItemsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("presenter", presenter)
                }
            }
    }


    /**
     * The list is loaded before the observers are attached, so the display state already holds
     * items when LiveData delivers its current values to them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        loadCheckedOutItems()

        // These two use the view's lifecycle, so they stop when the view is destroyed.
        getDisplayViewModel().displayItems.observe(viewLifecycleOwner, ListObserver(0, this))

        checkoutViewModel.checkedOutItems.observe(viewLifecycleOwner, ListStateObserver(0, this))

        getDisplayViewModel().shelvesInfo.observe(viewLifecycleOwner, DisplayItemsObserver(0, this))
        getDisplayViewModel().loadingState.observe(viewLifecycleOwner, ListObserver(1, this))

        getDisplayViewModel().errorState.observe(viewLifecycleOwner, ListStateObserver(1, this))

        libraryCardViewModel.libraryCards.observe(viewLifecycleOwner, DisplayItemsObserver(1, this))

        libraryCardViewModel.switchCardResult.observe(viewLifecycleOwner, ListObserver(2, this))
        sharedViewModel.value.refresh.observe(viewLifecycleOwner, ListStateObserver(2, this))

        libraryCardViewModel.cardErrorState.observe(viewLifecycleOwner, DisplayItemsObserver(2, this))

        getDisplayViewModel().messageEvent.observe(viewLifecycleOwner, ListObserver(3, this))


    }

}
