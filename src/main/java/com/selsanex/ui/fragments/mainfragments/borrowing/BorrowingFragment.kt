/*
 * Shows the user's borrowing summary as a list, and a tapped row can open its web page. When the
 * view is created, the fragment builds the adapter and subscribes observers to the activity-scoped
 * borrowing view model and the fragment-scoped card view model. It then logs the render and starts
 * a fetch. The toolbar has an account-switch action whose visibility, initials and description
 * come from the borrowing view model. Pickers opened from that action are held in two nullable
 * fields so that onPause can close them.
 */
package com.selsanex.ui.fragments.mainfragments.borrowing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.analytics.AnalyticsEvent2
import app.barcode.NavigationHelper
import app.borrowing.BorrowingAdapter
import app.borrowing.BorrowingFragmentArgs
import app.borrowing.BorrowingEventObserver
import app.borrowing.BorrowingHeaderObserver
import app.borrowing.BorrowingItem
import app.borrowing.BorrowingStateObserver
import app.ui.clicks.NavigationClickListener
import app.borrowing.NavigationAction
import app.borrowing.ToWebFragmentDirections
import app.util.StringUtils
import app.databinding.BorrowingBinding
import app.ui.helpers.addInsetDivider
import app.userswitch.UserSwitchFragment
import app.userswitch.UserSwitchFragment2
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel
import com.selsanex.ui.fragments.shared.SharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import de.hdodenhof.circleimageview.CircleImageView

@AndroidEntryPoint(Fragment::class)
class BorrowingFragment : Hilt_BorrowingFragment(), BorrowingAdapter.Listener {

    /**
     * Set in onCreateView, so it must not be read before that method has run.
     */
    lateinit var binding: BorrowingBinding
    /**
     * Created again in onViewCreated for each new view, with this fragment as the listener that
     * receives row taps.
     */
    lateinit var listAdapter: BorrowingAdapter
    /**
     * Null until a picker is shown; either picker field may stay null for the whole life of the
     * fragment.
     */
    var bottomSheet: UserSwitchFragment? = null
    var navigationHost: UserSwitchFragment2? = null

    /**
     * Scoped to the activity, so other fragments in the same activity share this instance and it
     * outlives the recreation of this fragment.
     */
    val borrowingViewModel: BorrowingViewModel by activityViewModels()
    val sharedViewModel: SharedViewModel by activityViewModels()
    /**
     * Scoped to this fragment, unlike the two activity-scoped models above.
     */
    val libraryCardViewModel: LibraryCardViewModel by viewModels()
    private val args: BorrowingFragmentArgs by navArgs()

    /**
     * A row's action picks the route: a WebView action opens its link with its title key and
     * values, and a row with no action does nothing.
     */
    override fun onItemSelected(item: BorrowingItem) {
        when (val navAction = item.navAction) {
            is NavigationAction.WebView -> {
                val navArgs = navAction.navArgs
                // The web page is opened with the borrowing presenter and can be dismissed, so the
                // user can return to this list.
                NavigationHelper.navigate(this, ToWebFragmentDirections(
                    flow = navArgs.link,
                    titleKey = navArgs.titleKey,
                    presenter = Presenter.MY_BORROWING,
                    values = navArgs.values,
                    isDismissAvailable = true
                ))
            }
            null -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false for attachToRoot because the fragment manager attaches the returned root
        // view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_borrowing, container, false)
        // Ties layout-bound LiveData to the view's lifecycle, so bindings stop updating once the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = borrowingViewModel
        val toolbar = binding.toolbar
        // The switch action and the initials are shown only when the view model reports that
        // switching is available.
        toolbar.findSwitchMenuItem().isVisible = borrowingViewModel.isSwitchVisible
        toolbar.findInitialsView()?.visibility = if (borrowingViewModel.isSwitchVisible) View.VISIBLE else View.GONE
        NavigationHelper.setupToolbar(toolbar)
        // The account picker (NavigationClickListener 7): a dialog on large screens, a sheet
        // otherwise, kept so an account switch or onPause can dismiss it.
        toolbar.findSwitchMenuItem().actionView?.setOnClickListener(NavigationClickListener(7, this))
        // The initials come from the stored display name, which is an empty string when no name is
        // set.
        toolbar.findInitialsView()?.run {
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
        // Every observer uses viewLifecycleOwner, so observers are removed with the view and are
        // not stacked when the view is recreated.
        borrowingViewModel.pagesLiveData.observe(viewLifecycleOwner, BorrowingEventObserver(this, 0))
        // The toolbar's avatar: a picture, or initials on the card's colour, with its description.
        borrowingViewModel.avatarText.observe(viewLifecycleOwner, BorrowingEventObserver(this, 1))
        borrowingViewModel.avatarColor.observe(viewLifecycleOwner, BorrowingHeaderObserver(this, 0))
        borrowingViewModel.accessibilityText.observe(viewLifecycleOwner, BorrowingHeaderObserver(this, 1))
        borrowingViewModel.avatarLabel.observe(viewLifecycleOwner, BorrowingStateObserver(this, 1))
        borrowingViewModel.pageState.observe(viewLifecycleOwner, BorrowingStateObserver(this, 0))
        // A switched card reloads the tab; a removed card and a failed switch are told.
        libraryCardViewModel.progressVisibleLive.observe(viewLifecycleOwner, BorrowingEventObserver(this, 2))
        libraryCardViewModel.removeCardEventLive.observe(viewLifecycleOwner, BorrowingHeaderObserver(this, 2))
        libraryCardViewModel.uiEventsLive.observe(viewLifecycleOwner, BorrowingStateObserver(this, 2))
        // Logs the render with START before the first refresh is requested.
        borrowingViewModel.startLoad(AnalyticsEvent2.START)
        // Starts the data fetch and restyles the avatar each time a view is created.
        borrowingViewModel.refresh()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the web page counts as a new page view.
        sharedViewModel.trackPageView(AnalyticsScreenName.BORROWING)
    }

    override fun onPause() {
        super.onPause()
        // Closes any open picker so it is not left over this screen; the safe calls cover pickers
        // that were never shown.
        bottomSheet?.dismiss()
        navigationHost?.dismiss()
    }

    /**
     * Requires the toolbar menu to contain action_switch, because the declared return type is
     * non-null.
     */
    fun Toolbar.findSwitchMenuItem(): MenuItem = menu.findItem(R.id.action_switch)
    /**
     * Returns null when the switch item has no action view.
     */
    fun Toolbar.findAvatarView() = findSwitchMenuItem().actionView?.findViewById<CircleImageView>(R.id.avatar)
    fun Toolbar.findInitialsView() = findSwitchMenuItem().actionView?.findViewById<TextView>(R.id.initials)
}
