package com.selsanex.ui.fragments.mainfragments.borrowing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.accounts.AccountBottomSheet
import app.accounts.AccountDialog
import app.analytics.AnalyticsEvent
import app.barcode.NavigationHelper
import app.borrowing.BorrowingAdapter
import app.borrowing.BorrowingFragmentArgs
import app.borrowing.BorrowingFragmentDirections
import app.borrowing.BorrowingItem
import app.borrowing.NavigationAction
import app.util.StringUtils
import app.databinding.BorrowingBinding
import app.ui.helpers.addInsetDivider
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel
import com.selsanex.ui.fragments.shared.SharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import de.hdodenhof.circleimageview.CircleImageView

@AndroidEntryPoint
class BorrowingFragment : Fragment(), BorrowingAdapter.Listener {

    private lateinit var binding: BorrowingBinding
    private lateinit var listAdapter: BorrowingAdapter
    private var bottomSheet: AccountBottomSheet? = null
    private var navigationHost: AccountDialog? = null

    /**
     * Activity-scoped, so this ViewModel and its loaded list outlive the fragment's view and are
     * shared with other fragments in the same activity.
     */
    private val borrowingViewModel: BorrowingViewModel by activityViewModels()
    private val sharedViewModel: SharedViewModel by activityViewModels()
    /**
     * Fragment-scoped, so account state here is dropped when this fragment is destroyed.
     */
    private val libraryCardViewModel: LibraryCardViewModel by viewModels()
    private val args: BorrowingFragmentArgs by navArgs()

    override fun onItemClick(item: BorrowingItem) {
        when (val navAction = item.navAction) {
            is NavigationAction.WebView -> {
                val navArgs = navAction.navArgs
                NavigationHelper.navigate(this, BorrowingFragmentDirections.actionBorrowingFragmentToWebFragment(
                    link = navArgs.link,
                    titleKey = navArgs.titleKey,
                    presenter = Presenter.MY_BORROWING,
                    arguments = navArgs.arguments,
                    isDismissAvailable = true
                ))
            }
            // Items with no navigation action are not clickable targets; a tap does nothing.
            null -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BorrowingBinding.inflate(layoutInflater, container, false)
        // Lets binding expressions observe LiveData only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = borrowingViewModel
        val toolbar = binding.toolbar
        // The switch item and initials appear only when the multi-account feature is on.
        toolbar.findSwitchMenuItem().isVisible = borrowingViewModel.isSwitchVisible
        toolbar.findInitialsView()?.visibility = if (borrowingViewModel.isSwitchVisible) View.VISIBLE else View.GONE
        NavigationHelper.setupToolbar(toolbar)
        toolbar.findSwitchMenuItem().actionView?.setOnClickListener {
            // Kept so an account switch or onPause can dismiss the sheet.
            bottomSheet = AccountBottomSheet().also { sheet -> sheet.show(childFragmentManager, null) }
        }
        toolbar.findInitialsView()?.run {
            // The title is an empty string when no display name is stored.
            text = StringUtils.getInitials(borrowingViewModel.titleState)
            contentDescription = borrowingViewModel.getAccessibilityText()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        listAdapter = BorrowingAdapter(this)
        val toolbar = binding.toolbar
        NavigationHelper.setupToolbar(toolbar)
        binding.recyclerView.adapter = listAdapter
        binding.recyclerView.addInsetDivider()
        // Only Success states reach this list, so the last loaded items stay shown during later
        // loads or errors.
        borrowingViewModel.pagesLiveData.observe(viewLifecycleOwner) { listAdapter.submitList(it.items) }
        // The list is hidden only while the page state is still Empty.
        borrowingViewModel.itemsLiveData.observe(viewLifecycleOwner) { binding.recyclerView.isVisible = it }
        borrowingViewModel.loadingLiveData.observe(viewLifecycleOwner) { binding.isLoading = it }
        borrowingViewModel.messageLiveData.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }
        borrowingViewModel.errorLiveData.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
        }
        borrowingViewModel.accountChangedLiveData.observe(viewLifecycleOwner) { borrowingViewModel.refresh() }
        libraryCardViewModel.accountsLiveData.observe(viewLifecycleOwner) { borrowingViewModel.refresh() }
        // Closes the account picker once a switch completes.
        libraryCardViewModel.accountSwitchedLiveData.observe(viewLifecycleOwner) { bottomSheet?.dismiss() }
        libraryCardViewModel.errorLiveData.observe(viewLifecycleOwner) {
            // Kept so onPause can dismiss the dialog.
            navigationHost = AccountDialog().also { dialog -> dialog.show(childFragmentManager, null) }
        }
        // Runs on every view creation, including returning from the back stack, so each return
        // logs a render and reloads.
        borrowingViewModel.startLoad(AnalyticsEvent.START)
        borrowingViewModel.refresh()
    }

    override fun onResume() {
        super.onResume()
        // Logged on each resume, so returning from another screen counts as a new view.
        sharedViewModel.logScreenView(AnalyticsScreenName.BORROWING)
    }

    override fun onPause() {
        super.onPause()
        // Open sheets and dialogs are closed when the screen leaves the foreground.
        bottomSheet?.dismiss()
        navigationHost?.dismiss()
    }

    /**
     * Throws if the toolbar menu has no action_switch item, because findItem's null is returned as
     * a non-null type.
     */
    fun Toolbar.findSwitchMenuItem(): MenuItem = menu.findItem(R.id.action_switch)
    /**
     * Null when the switch item has no action view.
     */
    fun Toolbar.findAvatarView() = findSwitchMenuItem().actionView?.findViewById<CircleImageView>(R.id.avatar)
    fun Toolbar.findInitialsView() = findSwitchMenuItem().actionView?.findViewById<TextView>(R.id.initials)
}
