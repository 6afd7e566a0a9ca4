package com.selsanex.ui.fragments.mainfragments.shelves

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuItemCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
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

import app.databinding.ElriFenBinding
import dialogs.ShelvesBottomSheetFragment
import dialogs.ShelvesDialogFragment
import extensions.navigateTo
import extensions.setupToolbar
import app.elrifen.BaseShelvesFragment
import app.elrifen.ElriFenFragmentArgs
import app.elrifen.ElriFenListAdapter
import shelves.NavigationEvent
import shelves.ShelfItem
import app.elrifen.ToWebFragmentAction
import app.core.ViewState
import strings.ContentStringKey
import util.toDisplayText
import app.webview.WebViewFragmentArgs

/**
 * Shows the shelves dashboard list and handles its item and bib taps as the list adapter's
 * callbacks.
 */
class ElriFenFragment : BaseShelvesFragment(), ElriFenListAdapter.Callbacks {

    private val navArgs by navArgs<ElriFenFragmentArgs>()
    /**
     * Scoped to the activity, so shelves state outlives this fragment's view and is shared with
     * other fragments of the same activity.
     */
    private val _elriFenViewModel: ElriFenViewModel by activityViewModels()
    private val sharedViewModel by activityViewModels<SharedViewModel>()
    /**
     * Scoped to this fragment alone, so card state is rebuilt with each new fragment instance.
     */
    private val libraryCardViewModel: LibraryCardViewModel by viewModels({ this })

    private lateinit var binding: ElriFenBinding

    private var bottomSheet: ShelvesBottomSheetFragment? = null
    private lateinit var listAdapter: ElriFenListAdapter

    private var dialog: ShelvesDialogFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        binding = ElriFenBinding.inflate(layoutInflater, container, false)
        // Ties layout LiveData bindings to the view lifecycle so they stop updating once the view
        // is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = _elriFenViewModel

        val toolbar = binding.toolbar

        // Assign initially for the first time.
        findSwitchItem(toolbar).isVisible = _elriFenViewModel.autoLoadEnabled
        findInitialsView(toolbar)?.visibility =
            if (_elriFenViewModel.autoLoadEnabled) View.VISIBLE else View.GONE

        setupToolbar(toolbar)

        val switchItem = findSwitchItem(toolbar)
        switchItem.title = _elriFenViewModel.accessibilityTitle
        MenuItemCompat.setContentDescription(switchItem, _elriFenViewModel.accessibilityTitle)
        // The action view receives the tap itself, so the reload is wired here rather than through
        // a menu item listener.
        switchItem.actionView?.setOnClickListener {
            _elriFenViewModel.onClick()
        }

        findInitialsView(toolbar)?.let {
            it.text = toDisplayText(_elriFenViewModel.nameLookup)
            it.contentDescription = _elriFenViewModel.accessibilityTitle
        }

        return binding.root
    }

    /**
     * Dismisses open sheets and dialogs so none stays over the screen after it leaves the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        bottomSheet?.dismiss()
        dialog?.dismiss()
    }

    /**
     * Only Shelf items navigate, and only when they carry a navAction; carousels and headers
     * ignore taps.
     */
    override fun onShelfItemClick(item: ShelfItem) {
        when (item) {
            is ShelfItem.Carousel -> Unit // no op
            is ShelfItem.SectionHeader -> Unit // no op
            is ShelfItem.Shelf -> {
                item.navAction?.let { v ->
                    navigateTo(toNavDirections(v))
                }
            }
        }
    }

    /**
     * A bib with no briefInfo id is still opened, with an empty bibId argument.
     */
    override fun onBibsSelected(bibsData: BibsData) {
        navigateTo(
            toNavDirections(
                NavigationEvent.Web(
                    WebViewFragmentArgs(
                        ContentStringKey.BIB_ABOUT_THIS_TITLE.key,
                        NavigationFlow.BIBS,
                        Presenter.MY_SHELVES,
                        Arguments(
                            hashMapOf("bibId" to (bibsData.briefInfo?.id ?: "")))
                    )
                )
            )
        )
    }

    /**
     * Runs on every return to the foreground, so each visit is tracked, not only the first
     * creation.
     */
    override fun onResume() {
        super.onResume()
        sharedViewModel.trackScreen(AnalyticsScreenName.SHELVES)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        listAdapter = ElriFenListAdapter(
            elriFenViewModel = _elriFenViewModel,
            sourceList = _elriFenViewModel.sourceLookup,
            _callbacks = this)

        setupToolbar(binding.toolbar)

        binding.shelfList.apply {
            adapter = listAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        // Section, carousel and card view-state changes redraw the whole list; the other observers
        // pass their new value to the adapter.
        _elriFenViewModel.dashboardSectionState.observe(viewLifecycleOwner, Observer {
            listAdapter.notifyDataSetChanged()
        })
        _elriFenViewModel.shelvesSummary.observe(viewLifecycleOwner, Observer {
            listAdapter.setSummaryItem(it)
        })
        _elriFenViewModel.dashboardSection.observe(viewLifecycleOwner, Observer {
            listAdapter.notifyDataSetChanged()
        })

        _elriFenViewModel.dashboardCarousel.observe(viewLifecycleOwner, Observer {
            listAdapter.notifyDataSetChanged()
        })
        libraryCardViewModel.cardsState.observe(viewLifecycleOwner, Observer {
            listAdapter.setWidgetItem(it)
        })
        libraryCardViewModel.viewState.observe(viewLifecycleOwner, Observer {
            listAdapter.notifyDataSetChanged()
        })
        libraryCardViewModel.cardNumber.observe(viewLifecycleOwner, Observer {
            listAdapter.setCardNumber(it)
        })
        _elriFenViewModel.dashboardAlerts.observe(viewLifecycleOwner, Observer {
            listAdapter.setAlerts(it)
        })

        // Keeps an existing Success so a recreated view shows the shelves already held by the
        // activity-scoped model, not a loading state.
        if (_elriFenViewModel.shelvesState.value !is ViewState.Success<*>) {
            _elriFenViewModel.shelvesState.value = ViewState.Loading
        }

        _elriFenViewModel.onClick()
        _elriFenViewModel.loadShelves()
    }

    /**
     * Expects the toolbar menu to already contain R.id.action_switch.
     */
    fun findSwitchItem(toolbar: Toolbar): MenuItem {
        return toolbar.menu.findItem(R.id.action_switch)
    }

    /**
     * Null when the switch item has no action view or that view has no initials child.
     */
    fun findInitialsView(toolbar: Toolbar): TextView? {
        return findSwitchItem(toolbar).actionView?.findViewById(R.id.initials)
    }

    companion object {
        // Builds the navigation action for a shelf navigation event.
        fun toNavDirections(event: NavigationEvent): ToWebFragmentAction =
            when (event) {
                is NavigationEvent.Web -> {
                    val args = event.args
                    // The presenter is always MY_SHELVES; only arguments, link and titleKey come
                    // from the event.
                    ToWebFragmentAction(
                        args.arguments,
                        Presenter.MY_SHELVES,
                        args.link,
                        args.titleKey,
                        true
                    )
                }
            }
    }
}
