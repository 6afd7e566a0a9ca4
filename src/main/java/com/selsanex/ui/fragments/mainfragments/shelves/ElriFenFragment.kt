/*
 * Shows the shelves tab: a data-bound list of shelves whose toolbar carries an account-switch item
 * with the user's initials. onCreateView inflates the layout and wires the switch item.
 * onViewCreated, which Android runs after it, builds the list adapter, observes the view models'
 * LiveData, marks the shelves as loading unless they are already loaded, and starts the load and
 * the avatar fetch. Item taps and bib picks come back through ElriFenListAdapter.Callbacks; both
 * become a ToWebFragmentAction via toNavDirections and are sent to NavigationHelper. The card
 * picker opened by the switch item is kept in a field so that onPause can dismiss it.
 */
package com.selsanex.ui.fragments.mainfragments.shelves

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuItemCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.core.datamodels.BibsData
import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel
import com.selsanex.ui.fragments.shared.SharedViewModel
import com.selsanex.ui.viewhelpers.NavigationFlow

import app.barcode.NavigationHelper
import app.databinding.ElriFenBinding
import app.elrifen.CardSelectionDialogListener
import app.elrifen.CardSelectionListener
import app.elrifen.ElriFenFragmentArgs
import app.elrifen.ElriFenListAdapter
import app.elrifen.NavDestination
import app.elrifen.ShelfItem2
import app.elrifen.ShelvesActionObserver
import app.elrifen.ShelvesObserver
import app.elrifen.ShelvesToolbarObserver
import app.elrifen.ToWebFragmentAction
import app.core.ViewState
import app.strings.BibStringKey
import app.util.StringUtils
import app.userswitch.UserSwitchFragment
import app.userswitch.UserSwitchFragment2
import app.webview.WebViewFragmentArgs
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class ElriFenFragment : Hilt_ElriFenFragment(), ElriFenListAdapter.Callbacks {

    private val navArgs by navArgs<ElriFenFragmentArgs>()
    /**
     * Scoped to the activity, so the shelves state outlives this fragment's view; the Success
     * check in onViewCreated relies on this.
     */
    private val _elriFenViewModel: ElriFenViewModel by activityViewModels()
    val elriFenViewModel: ElriFenViewModel get() = _elriFenViewModel
    val sharedViewModel by activityViewModels<SharedViewModel>()
    /**
     * Scoped to this fragment with an owner of this, so its card events belong to this fragment
     * instance alone.
     */
    val libraryCardViewModel: LibraryCardViewModel by viewModels({ this })

    /**
     * Set in onCreateView; reading it any earlier throws.
     */
    lateinit var binding: ElriFenBinding

    /**
     * Null until the first portrait tap, then holds the last sheet shown.
     */
    @JvmField
    var bottomSheet: UserSwitchFragment? = null
    lateinit var listAdapter: ElriFenListAdapter

    /**
     * Null until the first landscape tap, then holds the last dialog shown.
     */
    @JvmField
    var dialog: UserSwitchFragment2? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_shelves, container, false)
        // Lets LiveData expressions in the layout update only while the view's lifecycle is
        // active.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = _elriFenViewModel

        val toolbar = binding.toolbar

        // Assign initially for the first time.
        findSwitchItem(toolbar).isVisible = _elriFenViewModel.autoLoadEnabled
        // The initials lookup may find nothing, so the safe call leaves visibility alone in that
        // case.
        findInitialsView(toolbar)?.visibility =
            if (_elriFenViewModel.autoLoadEnabled) View.VISIBLE else View.GONE

        NavigationHelper.setupToolbar(toolbar)

        val switchItem = findSwitchItem(toolbar)
        // accessibilityTitle is a getter that is rebuilt on each read, so both lines format the
        // current display name.
        switchItem.title = _elriFenViewModel.accessibilityTitle
        MenuItemCompat.setContentDescription(switchItem, _elriFenViewModel.accessibilityTitle)
        // The action view receives the tap itself: it opens the card picker, a sheet in portrait
        // and a dialog in landscape, kept so onPause can dismiss them.
        switchItem.actionView?.setOnClickListener {
            // The orientation is read at tap time, so the form follows the device as it is held
            // when tapped.
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                dialog = UserSwitchFragment2().also {
                    it.userSwitchListener = CardSelectionDialogListener(this)
                    it.show(childFragmentManager, null)
                }
            } else {
                bottomSheet = UserSwitchFragment().also {
                    it.listener = CardSelectionListener(this)
                    it.show(childFragmentManager, null)
                }
            }
        }

        findInitialsView(toolbar)?.let {
            // nameLookup is lazy and is read once per view model, which is shared across views of
            // this activity.
            it.text = StringUtils.getInitials(_elriFenViewModel.nameLookup)
            it.contentDescription = _elriFenViewModel.accessibilityTitle
        }

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Dismisses whichever pickers were last shown, so none stays open while the fragment is
        // paused.
        bottomSheet?.dismiss()
        dialog?.dismiss()
    }

    /**
     * Only Shelf items navigate, and only when they have a navAction; carousels and headers ignore
     * taps.
     */
    override fun onShelfItemClick(item: ShelfItem2) {
        when (item) {
            is ShelfItem2.Carousel -> Unit // no op
            is ShelfItem2.SectionHeader -> Unit // no op
            is ShelfItem2.Shelf -> {
                item.navAction?.let { v ->
                    NavigationHelper.navigate(this, toNavDirections(v))
                }
            }
        }
    }

    /**
     * Opens the about-this-title web page for the bib; for example, a null briefInfo sends bibId
     * as "".
     */
    override fun onBibsSelected(bibsData: BibsData) {
        NavigationHelper.navigate(this,
            toNavDirections(
                NavDestination.WebView(
                    WebViewFragmentArgs(
                        BibStringKey.BIB_ABOUT_THIS_TITLE.key,
                        NavigationFlow.BIBS,
                        Presenter.MY_SHELVES,
                        Arguments(
                            hashMapOf("bibId" to (bibsData.briefInfo?.id ?: "")))
                    )
                )
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen records the page view again.
        sharedViewModel.trackPageView(AnalyticsScreenName.SHELVES)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reading sourceLookup here forces its lazy lookup the first time this view is created.
        listAdapter = ElriFenListAdapter(_elriFenViewModel, _elriFenViewModel.sourceLookup, this)

        NavigationHelper.setupToolbar(binding.toolbar)

        binding.shelfList.apply {
            adapter = listAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        // The list: the shelf counts, then the for-later carousel once the account's dashboard is in.
        _elriFenViewModel.dashboardSectionState.observe(viewLifecycleOwner, ShelvesObserver(this, 0))
        _elriFenViewModel.shelvesState.observe(viewLifecycleOwner, ShelvesActionObserver(this, 0))
        // The toolbar's avatar: a picture, or initials on the card's colour.
        _elriFenViewModel.avatarLabel.observe(viewLifecycleOwner, ShelvesObserver(this, 1))
        _elriFenViewModel.avatarText.observe(viewLifecycleOwner, ShelvesActionObserver(this, 2))
        _elriFenViewModel.avatarColor.observe(viewLifecycleOwner, ShelvesToolbarObserver(this, 0))
        // A switched card reloads the tab; a removed card and a failed switch are told.
        libraryCardViewModel.progressVisibleLive.observe(viewLifecycleOwner, ShelvesActionObserver(this, 1))
        libraryCardViewModel.removeCardEventLive.observe(viewLifecycleOwner, ShelvesObserver(this, 2))
        libraryCardViewModel.uiEventsLive.observe(viewLifecycleOwner, ShelvesToolbarObserver(this, 1))

        // For example, on return after a successful load the shown shelves stay; Empty or any
        // other state becomes Loading until the load reports.
        if (_elriFenViewModel.shelvesState.value !is ViewState.Success<*>) {
            _elriFenViewModel.shelvesState.value = ViewState.Loading
        }

        // Starts a fresh load on every view creation, even when the state is already Success.
        _elriFenViewModel.onClick()
        _elriFenViewModel.getAvatarStyle()
    }

    fun findSwitchItem(toolbar: Toolbar): MenuItem {
        return toolbar.menu.findItem(R.id.action_switch)
    }

    fun findInitialsView(toolbar: Toolbar): TextView? {
        // Returns null when the switch item has no action view or that view has no initials child.
        return findSwitchItem(toolbar).actionView?.findViewById(R.id.initials)
    }

    companion object {
        // Builds the navigation action for a shelf navigation event.
        fun toNavDirections(event: NavDestination): ToWebFragmentAction =
            when (event) {
                is NavDestination.WebView -> {
                    val args = event.navArgs
                    ToWebFragmentAction(
                        args.values,
                        Presenter.MY_SHELVES,
                        args.link,
                        args.titleKey,
                        true
                    )
                }
            }
    }
}
