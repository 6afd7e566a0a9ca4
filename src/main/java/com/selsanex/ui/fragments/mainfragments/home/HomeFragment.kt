/*
 * Shows the home dashboard: it inflates a data-bound layout, wires the footer and summary buttons,
 * registers result listeners and observes view-model LiveData for as long as the view exists. The
 * dashboard is drawn by the inner view holder classes, which adapters build; each holder caches
 * child views by id in a map and binds one item per call. Most row holders create a nested adapter
 * on their first bind, store it in one of the fragment's adapter fields, and on later binds pass
 * the new list to it through updateItems. The binding and the view cache live only from
 * onCreateView to onDestroyView, and setupViews runs from onViewCreated because every lookup needs
 * the fragment's view. Navigation goes through navigateTo, always with Presenter.HOME as the
 * origin, both from the companion helpers and from navigateWithArguments.
 */
package com.selsanex.ui.fragments.mainfragments.home

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRatingBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapters.BindableAdapter
import app.callbacks.MainBindingObserver
import app.common.buildAccessibilityLabel
import app.common.contentDescription
import app.common.navigateTo
import app.common.parseColorOrNull
import app.core.Event
import app.databinding.HomeFragmentBinding
import app.extensions.hasContent
import app.extensions.joinToDescription
import app.extensions.registerResultListener
import app.extensions.toDisplayDate
import app.home.DismissedResultHandler
import app.home.DismissedResultListener
import app.home.HomeDismissResultListener
import app.home.HomeDismissResultListenerFourth
import app.home.HomeDismissResultListenerSecond
import app.home.HomeDismissResultListenerThird
import app.home.HomeFragmentArgs
import app.home.HomeRefreshObserver
import app.home.HomeStatusObserver
import app.home.HomeFragmentClickHandler
import app.home.OpenDueSoonClickListener
import app.home.OpenFeeOwedClickListener
import app.home.OpenHomeClickListener
import app.home.OpenOverdueClickListener
import app.home.OpenReadyClickListener
import app.home.OpenSecondaryPresenterClickListener
import app.home.PersonalizedTitleResultListener
import app.home.ReadStateResultListener
import app.home.Refreshable
import app.home.ReloadOnFlagCallback
import app.home.ToSearchViewAction
import app.home.ToWebContentAction
import app.home.ToggleOrientationClickListener
import app.home.dashboard.BibsSectionAdapter
import app.home.dashboard.DashboardAdapter
import app.home.dashboard.EventAdapter
import app.home.dashboard.HomeLinkAdapter
import app.home.dashboard.ShelvesAdapter
import app.home.dashboard.StaffListAdapter
import app.home.dashboard.WebCardAdapter
import app.navigation.AppSwitcherHelper
import app.ratings.ui.RatingsAdapterHolder
import app.strings.StringKey
import app.strings.CommonStringKey
import app.strings.EventStringKey
import app.strings.HomeKey
import app.ui.helpers.bindFilterButtonWithDefaults
import app.ui.helpers.dpToPx
import app.ui.helpers.expandToMinSize
import app.ui.helpers.getFontScale
import app.ui.helpers.getIconRes
import app.ui.helpers.isLargeFontScale
import app.ui.helpers.requestAccessibilityFocus
import app.ui.helpers.setMargins
import app.ui.helpers.setMarginsWithBottom
import app.ui.helpers.setOnClickAction
import app.ui.helpers.setTextWithDescription
import app.ui.helpers.toVisibility
import storage.UserPreferences

import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.core.datamodels.BibsData
import com.selsanex.core.datamodels.Card
import com.selsanex.core.datamodels.DashboardData
import com.selsanex.core.datamodels.DashboardSearchAction
import com.selsanex.core.datamodels.DashboardSection
import com.selsanex.core.datamodels.DashboardSectionType
import com.selsanex.core.datamodels.EventEntityDataModel
import com.selsanex.core.datamodels.EventStatus
import com.selsanex.core.datamodels.EventsData
import com.selsanex.core.datamodels.MobileAppCustomLink
import com.selsanex.core.datamodels.ShelfRowItem
import com.selsanex.core.datamodels.ShelvesInfo
import com.selsanex.core.datamodels.StaffListData
import com.selsanex.core.datamodels.WebCard
import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.mainfragments.search.NavigatedFrom
import com.selsanex.ui.fragments.shared.SharedViewModel
import com.selsanex.ui.viewhelpers.FrameLayoutButton
import com.selsanex.ui.viewhelpers.LinearLayoutButton
import com.selsanex.ui.viewhelpers.NavigationFlow
import com.selsanex.surreypl.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

/**
 * Hilt entry point in the form that names the base class explicitly: the fragment extends the
 * generated Hilt_HomeFragment, which does the injection, and the annotation argument names
 * Fragment as the real superclass. It also implements Refreshable, so other code can hold it
 * through that interface.
 */
@AndroidEntryPoint(Fragment::class)
class HomeFragment : Hilt_HomeFragment(), Refreshable {

    /**
     * Non-null only while a view exists: onCreateView sets it and onDestroyView clears it. Every
     * access therefore uses ?. and does nothing when there is no view.
     */
    var fragmentBinding: HomeFragmentBinding? = null
    var layoutBinding: UserPreferences? = null
    /**
     * Maps view ids to views found in the current hierarchy. onDestroyView clears it so no lookup
     * can return a view from a hierarchy that has been torn down.
     */
    private val viewCache = mutableMapOf<Int, View>()

    // Looks a view up once in the fragment's view and keeps it for later calls
    fun findCachedView(viewId: Int): View? {
        // getOrPut is inline, so the `?: return null` returns from findCachedView itself. If there
        // is no view yet, or no child has this id, the result is null and nothing is stored, so a
        // later call searches again. A view that is found is stored and returned from the map
        // until onDestroyView clears it.
        return viewCache.getOrPut(viewId) { view?.findViewById<View>(viewId) ?: return null }
    }

    override fun refresh() {}

    /** A screen opened from home was closed: the dashboard reloads quietly, keeping what it shows. */
    fun onDismissed() = homeViewModel.refresh(silently = true, hasInternetConnection = false)

    /**
     * activityViewModels scopes both view models to the hosting activity. Other fragments of that
     * activity get the same instances, and the instances outlive this fragment's view being
     * recreated.
     */
    val homeViewModel: HomeViewModel by activityViewModels()
    val sharedViewModel: SharedViewModel by activityViewModels()
    private val args: HomeFragmentArgs by navArgs()
    var lastPosition = -1

    /**
     * Inflates only when no binding is held; because onDestroyView clears the field, each new view
     * gets a fresh binding. Setting the view model and the view lifecycle owner lets LiveData
     * expressions in the layout update while the view is alive and stop when it is destroyed.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (fragmentBinding == null) {
            fragmentBinding = HomeFragmentBinding.inflate(layoutInflater, container, false).also { binding ->
                binding.viewModel = homeViewModel
                binding.lifecycleOwner = viewLifecycleOwner
            }
        }
        return fragmentBinding?.root
    }

    /**
     * Runs after super, dropping both the binding and the cached views, since both point into the
     * hierarchy being discarded; the next onCreateView inflates again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        fragmentBinding = null
        viewCache.clear()
    }

    /**
     * setupViews has to run here rather than earlier, because its findCachedView lookups need the
     * fragment's view, which exists only once onCreateView has returned.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Runs each time the screen comes back to the foreground, not only on first display. It moves
     * accessibility focus to the footer logo and records a home page view, so every return from
     * another screen counts as a new view.
     */
    override fun onResume() {
        super.onResume()
        fragmentBinding?.footer?.logoImageView?.requestAccessibilityFocus()
        sharedViewModel.trackPageView(AnalyticsScreenName.HOME)
    }


    /**
     * Does the one-time wiring for each created view, in this order: result listeners, flexbox
     * sizing for the current font scale, footer and summary click actions, LiveData observers,
     * then the pull-to-refresh listener.
     */
    fun setupViews(view: View) {

        // Each call pairs a result key with a listener object that holds this fragment. Six keys
        // are Presenter enum names and two are fixed strings, so a returning screen must use
        // exactly the same key for its result to arrive here.
        registerResultListener("messageReadList", ReadStateResultListener(this))
        registerResultListener(Presenter.LIBRARY_MESSAGES_LIST.name, DismissedResultListener(this))
        registerResultListener(Presenter.LIBRARY_CARD.name, DismissedResultHandler(this))
        registerResultListener(Presenter.BARCODE_CHECKOUT.name, HomeDismissResultListener(this))
        registerResultListener(Presenter.CHECKOUT_SUCCESS.name, HomeDismissResultListenerSecond(this))
        registerResultListener(Presenter.RFID_CHECKOUT.name, HomeDismissResultListenerThird(this))
        registerResultListener(Presenter.EVENTS_FILTER.name, HomeDismissResultListenerFourth(this))
        registerResultListener("personalizedTitle", PersonalizedTitleResultListener(this))

        // The cast throws if the layout has no view with this id, because findCachedView then
        // returns null. Every child must carry FlexboxLayout.LayoutParams, or the cast inside the
        // loop throws.
        val flexBoxLayout = findCachedView(R.id.flexBoxLayout) as FlexboxLayout
        for (child in flexBoxLayout.children) {
            val lp = child.layoutParams as FlexboxLayout.LayoutParams

            // For large font scales every child grows at 100 and the container wraps: children
            // that don't fit move to a new line, and equal grow values share a line's spare width
            // evenly. Otherwise all children stay on one line, each growing at 25 and never
            // shrinking below its base size. Within one pass the container's wrap mode is assigned
            // once per child, always to the same value.
            if (requireContext().isLargeFontScale) {
                lp.flexGrow = 100f
                (findCachedView(R.id.flexBoxLayout) as FlexboxLayout).flexWrap = FlexWrap.WRAP
            } else {
                lp.flexGrow = 25f
                lp.flexShrink = 0f
                (findCachedView(R.id.flexBoxLayout) as FlexboxLayout).flexWrap = FlexWrap.NOWRAP
            }
        }

        // Each footer button, and each of the four summary layouts below, gets a click action
        // object holding this fragment. With no binding the footer block is skipped, while the
        // summary casts throw if their ids are missing.
        fragmentBinding?.footer?.apply {
            libraryMessageImageButton.setOnClickAction(HomeFragmentClickHandler(this@HomeFragment))
            libraryCardImageButton.setOnClickAction(OpenHomeClickListener(this@HomeFragment))
            settingsImageButton.setOnClickAction(OpenSecondaryPresenterClickListener(this@HomeFragment))
            checkoutImageButton.setOnClickAction(ToggleOrientationClickListener(this@HomeFragment))
        }

        (findCachedView(R.id.overdueLayout) as LinearLayoutButton).setOnClickAction(
            OpenOverdueClickListener(
                this@HomeFragment
            )
        )
        (findCachedView(R.id.dueSoonLayout) as LinearLayoutButton).setOnClickAction(
            OpenDueSoonClickListener(
                this@HomeFragment
            )
        )
        (findCachedView(R.id.readyLayout) as LinearLayoutButton).setOnClickAction(
            OpenReadyClickListener(
                this@HomeFragment
            )
        )
        (findCachedView(R.id.feeOwedLayout) as LinearLayoutButton).setOnClickAction(
            OpenFeeOwedClickListener(
                this@HomeFragment
            )
        )


        // Customisation updates arrive wrapped in Event and pass through Event.EventObserver to a
        // ReloadOnFlagCallback that holds this fragment.
        sharedViewModel.homeCustomizationUpdated.observe(viewLifecycleOwner, Event.EventObserver(ReloadOnFlagCallback(this)))

        // Every observer here is tied to viewLifecycleOwner, so it detaches when the view is
        // destroyed and is registered anew on the next onViewCreated without piling up.
        // HomeStatusObserver serves both stateLiveData and labelStateLiveData, told apart only by
        // its second argument.
        homeViewModel.stateLiveData.observe(viewLifecycleOwner, HomeStatusObserver(this, 0))
        // The same MainBindingObserver class also serves as the pull-to-refresh listener below,
        // built with a different first argument.
        homeViewModel.sections.observe(viewLifecycleOwner, MainBindingObserver(9, this))
        // HomeRefreshObserver is reused the same way: one instance for the view model's refreshing
        // flag and one for the shared view model's refresh stream, told apart by the second
        // argument.
        homeViewModel.isRefreshingLive.observe(viewLifecycleOwner, HomeRefreshObserver(this, 0))
        homeViewModel.labelStateLiveData.observe(viewLifecycleOwner, HomeStatusObserver(this, 1))
        // An empty observer still counts as active while the view is started, so the LiveData
        // stays active even though its values are not used here.
        homeViewModel.dashboardDataLiveData.observe(viewLifecycleOwner, Observer {})
        sharedViewModel.refresh.observe(viewLifecycleOwner, HomeRefreshObserver(this, 1))

        // The spinner starts hidden. A pull gesture calls the MainBindingObserver set as listener,
        // which holds this fragment.
        fragmentBinding?.refreshLayout?.apply {
            isRefreshing = false
            setOnRefreshListener(MainBindingObserver(11, this@HomeFragment))
        }
    }


    /**
     * Binds one dashboard section: a localized title, a view-all control, and either a nested
     * vertical list of the section's entries or an empty-state block. As an inner class it reads
     * homeViewModel, the fragment's resources and the fragment's adapter fields.
     */
    inner class DashboardSectionViewHolder(view: View) : RecyclerView.ViewHolder(view),
        BindableAdapter.BindableHolder<DashboardSection> {
        /**
         * Cache per holder. It stays valid across rebinds because a holder keeps the same itemView
         * for its whole life.
         */
        private val viewCache = mutableMapOf<Int, View>()

        /**
         * Typed accessor for code outside the holder. The cast is unchecked after erasure, so a
         * missing id or a wrong type fails only where the caller uses the result.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T : View> findViewInItem(viewId: Int): T = itemView.findViewInItem(viewId) as T

        private fun View.findViewInItem(viewId: Int): View? {
            // The receiver is not used: the lookup always runs on itemView. The `?: return null`
            // leaves this extension function, so a missing id yields null and is not cached.
            return viewCache.getOrPut(viewId) { itemView.findViewById<View>(viewId) ?: return null }
        }

        /**
         * Recycled holders carry the previous section's view state. This bind therefore hides the
         * loading layout and resets the list and empty blocks before picking one, and each branch
         * sets the views it uses.
         */
        override fun bind(item: DashboardSection) {
            (itemView.findViewInItem(R.id.loadingEventsLayout)!!).visibility = View.GONE
            // item.title is a string key that homeViewModel.getString localizes. When hasContent
            // is false the title is hidden and its margins are zeroed.
            val hasTitle = item.title.hasContent()
            (itemView.findViewInItem(R.id.titleTextView) as TextView).visibility = hasTitle.toVisibility()
            if (hasTitle) {
                // Only custom-link sections get the inter-subsection margin above their title; the
                // dimension is converted to whole pixels by truncation.
                if (item.type == DashboardSectionType.CUSTOM_LINKS) {
                    (itemView.findViewInItem(R.id.titleTextView)!!.layoutParams as LinearLayout.LayoutParams).apply {
                        topMargin = this@HomeFragment.resources.getDimension(R.dimen.home_inter_subsection_margin).toInt()
                    }
                }
                (itemView.findViewInItem(R.id.titleTextView) as TextView).setTextWithDescription(
                        homeViewModel.getString(item.title ?: ""),
                        item.type.let {
                            // The accessibility label depends on the section type. EVENTS, BIBS,
                            // FOR_LATER_SHELF and STAFF_LIST each map to a localized key, with
                            // BIBS using NEW_AT_LIBRARY; every other type passes null.
                            when (it) {
                                DashboardSectionType.EVENTS -> {
                                    homeViewModel.getString(HomeKey.HOME_EVENT_TITLE_ACCESSIBILITY_LABEL.key)
                                }
                                DashboardSectionType.BIBS -> {
                                    homeViewModel.getString(HomeKey.NEW_AT_LIBRARY.key)
                                }
                                DashboardSectionType.FOR_LATER_SHELF -> {
                                    homeViewModel.getString(HomeKey.HOME_FOR_LATER_SHELF_ACCESSIBILITY_LABEL.key)
                                }
                                DashboardSectionType.STAFF_LIST -> {
                                    homeViewModel.getString(HomeKey.HOME_STAFF_LIST_ACCESSIBILITY_LABEL.key)
                                }
                                else -> {
                                    null
                                }
                            }
                        }
                )
            } else {
                (itemView.findViewInItem(R.id.titleTextView)!!).setMargins(0, 0, 0, 0)
            }

            (itemView.findViewInItem(R.id.titleMoreButtonLayout) as LinearLayoutButton).apply {
                // The view-all control appears only when the section reports more content. Its
                // handler gets this section and the fragment, and its description comes from
                // viewAllLabel for the same section.
                visibility = item.hasMore.toVisibility()
                setOnClickAction(DashboardSectionClickHandler(item, this@HomeFragment))
                contentDescription = homeViewModel.viewAllLabel(item)
            }

            (itemView.findViewInItem(R.id.titleMoreButtonLabel) as TextView).apply {
                visibility = item.hasMore.toVisibility()
                // Without more content the label is hidden and its margins are zeroed. Its text is
                // still set to the localized view-all string with the section's description.
                if (item.hasMore.not())
                    setMargins(0, 0, 0, 0)
                setTextWithDescription(
                    homeViewModel.getString(CommonStringKey.VIEW_ALL.key), homeViewModel.viewAllLabel(item
                    )
                )
            }

            (itemView.findViewInItem(R.id.subSectionRecyclerView) as RecyclerView).visibility = View.VISIBLE
            (itemView.findViewInItem(R.id.emptySectionLayout) as LinearLayout).visibility = View.GONE
            // For a non-empty list, every bind attaches a new vertical layout manager and a new
            // DashboardAdapter for the list and type. The adapter also replaces the fragment's
            // dashboardDataAdapter, so that field refers to whichever section bound last.
            if (item.list.isNotEmpty()) {
                (itemView.findViewInItem(R.id.subSectionRecyclerView) as RecyclerView).apply {
                    layoutManager =
                        LinearLayoutManager(this@HomeFragment.context, LinearLayoutManager.VERTICAL, false)
                    dashboardDataAdapter = DashboardAdapter(
                        item.list,
                        item.type,
                        this@HomeFragment
                    )
                    // With the item animator off, the RecyclerView runs no item change animations
                    // when the adapter is swapped on rebind.
                    itemAnimator = null
                    adapter = dashboardDataAdapter
                }
                (itemView.findViewInItem(R.id.emptySectionLayout) as LinearLayout).apply {
                    setMargins(0, 0, 0, 0)
                }
            } else {
                (itemView.findViewInItem(R.id.subSectionRecyclerView) as RecyclerView).visibility =
                    View.GONE
                (itemView.findViewInItem(R.id.emptySectionLayout) as LinearLayout).apply {
                    visibility = View.VISIBLE
                    // For an empty list the nested list is hidden and the empty block is shown,
                    // with a bottom margin taken from the inter-subsection dimension in pixels.
                    setMarginsWithBottom(
                        resources.getDimensionPixelSize(R.dimen.home_inter_subsection_margin)
                    )
                }
                (itemView.findViewInItem(R.id.emptyMessageTitle) as TextView).apply {
                    // The title and subtitle are localized from the keys in emptyStateData; a
                    // missing emptyStateData passes an empty key to getString.
                    setTextWithDescription(
                        homeViewModel.getString(item.emptyStateData?.title ?: ""), null
                    )
                    // The second argument is the top slot, so the icon sits above the text. EVENTS
                    // shows a calendar, FOR_LATER_SHELF a bookmark, and any other type an alert
                    // icon.
                    setCompoundDrawablesWithIntrinsicBounds(
                        null, ContextCompat.getDrawable(
                            context, when (item.type) {
                                DashboardSectionType.EVENTS -> R.drawable.ic_calendar
                                DashboardSectionType.FOR_LATER_SHELF -> R.drawable.ic_bookmark
                                else -> R.drawable.ic_error_alert
                            }
                        ), null, null
                    )
                }
                (itemView.findViewInItem(R.id.emptyMessageSubtitle) as TextView).apply {
                    setTextWithDescription(
                        homeViewModel.getString(item.emptyStateData?.subTitle ?: ""), null
                    )
                }

                (itemView.findViewInItem(R.id.clearAllButton) as TextView).apply {
                    // The clear-filters button is visible only for EVENTS sections. Its handler
                    // receives this holder, the button and the fragment, and is set even when the
                    // button is hidden.
                    visibility = item.type.let {
                        when (it) {
                            DashboardSectionType.EVENTS -> true
                            else -> false
                        }
                    }.toVisibility()
                    expandToMinSize(this)
                    setTextWithDescription(homeViewModel.getString(HomeKey.CLEAR_FILTERS.key), null)
                    setOnClickAction(
                        ClearEventsFilterHandler(
                            this@DashboardSectionViewHolder,
                            this,
                            this@HomeFragment
                        )
                    )
                }
            }
        }
    }

    /**
     * Binds one subsection inside a section: an optional localized subtitle, a horizontal row of
     * bibs and a view-all control that starts a search action.
     */
    inner class SubsectionViewHolder(view: View) : RecyclerView.ViewHolder(view),
        BindableAdapter.BindableHolder<DashboardData> {
        private val viewCache = mutableMapOf<Int, View>()

        private fun View.findViewInItem(viewId: Int): View? {
            return viewCache.getOrPut(viewId) { itemView.findViewById<View>(viewId) ?: return null }
        }

        override fun bind(item: DashboardData) {
            // A null or blank key gives null, which hides the subtitle. For example, a key that
            // localizes to "Books" shows "Books", with an accessibility label built from the
            // format template where format = "Books".
            val subSection = item.subsection?.takeIf { it.hasContent() }?.let {
                homeViewModel.getString(it)
            }
            val hasSection = subSection != null
            (itemView.findViewInItem(R.id.subTitleTextView) as TextView).visibility = hasSection.toVisibility()
            if (hasSection) {
                (itemView.findViewInItem(R.id.subTitleTextView) as TextView).setTextWithDescription(
                    subSection,
                    subSection?.let {
                        buildAccessibilityLabel(
                            homeViewModel,
                            HomeKey.HOME_FORMAT_TITLE_ACCESSIBILITY_LABEL.key,
                            mapOf("format" to it)
                        )
                    }
                )
            } else {
                (itemView.findViewInItem(R.id.subTitleTextView)!!).setMargins(0, 0, 0, 0)
            }
            if (item.list.isNotEmpty()) {
                // The cast to List<BibsData> is unchecked: generics are erased at runtime, so
                // `as?` succeeds for any List, and a wrong element type fails only when an element
                // is read.
                @Suppress("UNCHECKED_CAST")
                (item.list as? List<BibsData>)?.let { list ->
                    with(
                        itemView.findViewInItem(R.id.bibRowRecyclerView) as RecyclerView) {
                        // Keeps up to 10 scrolled-off bib views ready for reuse before they return
                        // to the recycled pool.
                        setItemViewCacheSize(10)
                        // The first bind of a holder creates the layout manager and adapter and
                        // stores the adapter in bibsAdapter. Later binds keep both and pass the
                        // new list to the existing adapter through updateItems. If the list is
                        // empty the row is not touched.
                        when (this.adapter) {
                            null -> {
                                layoutManager = LinearLayoutManager(this@HomeFragment.context, LinearLayoutManager.HORIZONTAL, false)
                                bibsAdapter = BibsSectionAdapter(
                                    this@HomeFragment,
                                    list
                                )
                                itemAnimator = null
                                adapter = bibsAdapter
                            }
                            else -> {
                                (adapter as? BibsSectionAdapter)?.updateItems(list)
                            }
                        }
                    }
                }
            }
            (itemView.findViewInItem(R.id.moreButtonLayout) as LinearLayoutButton).apply {
                // The more-button and its label are shown only when the subsection has more. Both
                // descriptions use viewAllNewContentLabel with the localized subtitle, which is
                // null when the subtitle is hidden.
                expandToMinSize(this)
                visibility = item.hasMore.toVisibility()
                setOnClickAction(DashboardSearchActionClickHandler(this@HomeFragment, item))
                contentDescription = homeViewModel.viewAllNewContentLabel(subSection)
            }
            (itemView.findViewInItem(R.id.moreButtonLabel) as TextView).apply {
                visibility = item.hasMore.toVisibility()
                if (item.hasMore.not())
                    setMargins(0, 0, 0, 0)
                setTextWithDescription(
                    homeViewModel.getString(CommonStringKey.VIEW_ALL.key), homeViewModel.viewAllNewContentLabel(subSection)
                )
            }
        }
    }

    /**
     * Renders the button for a section's search action; its click handler navigates with that
     * action through the fragment.
     */
    inner class SearchActionViewHolder(view: View) : RecyclerView.ViewHolder(view),
        BindableAdapter.BindableHolder<DashboardData> {
        private val viewCache = mutableMapOf<Int, View>()

        private fun View.findViewInItem(viewId: Int): View? {
            return viewCache.getOrPut(viewId) { itemView.findViewById<View>(viewId) ?: return null }
        }

        override fun bind(item: DashboardData) {
            // Only the first list element is used, and only if it is a DashboardSearchAction.
            // Otherwise the button's text and click action are left as they were.
            val searchAction = item.list.firstOrNull() as? DashboardSearchAction
            searchAction?.also { action ->
                (itemView.findViewInItem(R.id.actionButton) as MaterialButton).apply {
                    setTextWithDescription(action.actionTitle, null)
                    setOnClickAction(SearchActionClickHandler(this@HomeFragment, action))
                }
            }
        }
    }



    /**
     * Binds the events row: a filter button showing the active filter count, and a horizontal list
     * of events.
     */
    inner class EventRowViewHolder(view: View) : RecyclerView.ViewHolder(view),
        BindableAdapter.BindableHolder<DashboardData> {

        private val viewCache = mutableMapOf<Int, View>()
        private fun View.findViewInItem(viewId: Int): View? {
            return viewCache.getOrPut(viewId) { itemView.findViewById<View>(viewId) ?: return null }
        }

        /**
         * A null filterCount is passed as 0. The brand colour is passed only if parseColorOrNull
         * succeeds, and null otherwise, along with the label key and a handler holding this
         * holder.
         */
        override fun bind(item: DashboardData) {
            (itemView.findViewInItem(R.id.filterButton) as MaterialButton).bindFilterButtonWithDefaults(
                item.filterCount ?: 0,
                EventStringKey.EVENTS_FILTER_BUTTON_LABEL.key,
                homeViewModel,
                homeViewModel.libraryBranding?.primaryBrandColor?.parseColorOrNull(),
                EventsSectionClickHandler(this@HomeFragment, this@EventRowViewHolder)
            )

            // Same create-once, update-later pattern as the bib row, with the created adapter
            // stored in eventAdapter and later lists passed to EventAdapter.updateItems.
            if (item.list.isNotEmpty()) {
                @Suppress("UNCHECKED_CAST")
                (item.list as? List<EventEntityDataModel>)?.let { list ->
                    with(itemView.findViewInItem(R.id.eventRowRecyclerView) as RecyclerView) {
                        when (this.adapter) {
                            null -> {
                                layoutManager = LinearLayoutManager(this@HomeFragment.context, LinearLayoutManager.HORIZONTAL, false)
                                eventAdapter = EventAdapter(
                                    this@HomeFragment,
                                    list
                                )
                                itemAnimator = null
                                adapter = eventAdapter
                            }
                            else -> {
                                (adapter as? EventAdapter)?.updateItems(list)
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Binds a horizontal row of staff lists, creating a StaffListAdapter on the first bind and
     * updating it afterwards.
     */
    inner class StaffListRowViewHolder(view: View) : RecyclerView.ViewHolder(view),
        BindableAdapter.BindableHolder<DashboardData> {

        private val viewCache = mutableMapOf<Int, View>()
        private fun View.findViewInItem(viewId: Int): View? {
            return viewCache.getOrPut(viewId) { itemView.findViewById<View>(viewId) ?: return null }
        }

        override fun bind(item: DashboardData) {
            if (item.list.isNotEmpty()) {
                @Suppress("UNCHECKED_CAST")
                (item.list as? List<StaffListData>)?.let { list ->
                    with(itemView.findViewInItem(R.id.staffListRecyclerView) as RecyclerView) {
                        // Keeps up to 30 scrolled-off staff views for reuse, three times the bib
                        // row's cache.
                        setItemViewCacheSize(30)
                        when (this.adapter) {
                            null -> {
                                layoutManager = LinearLayoutManager(this@HomeFragment.context, LinearLayoutManager.HORIZONTAL, false)
                                // The new adapter is stored in staffListAdapter and notified
                                // before it is attached. A later bind of the same holder calls
                                // updateItems on whatever StaffListAdapter is attached.
                                staffListAdapter = StaffListAdapter(this@HomeFragment, list).also {
                                    it.notifyDataSetChanged()
                                }
                                itemAnimator = null
                                adapter = staffListAdapter
                            }
                            else -> {
                                (adapter as? StaffListAdapter)?.updateItems(list)
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Binds a horizontal row of rating shelves using the same pattern, with ShelvesAdapter and the
     * ratingShelvesAdapter field.
     */
    inner class RatingShelvesRowViewHolder(view: View) : RecyclerView.ViewHolder(view),
        BindableAdapter.BindableHolder<DashboardData> {

        private val viewCache = mutableMapOf<Int, View>()
        private fun View.findViewInItem(viewId: Int): View? {
            return viewCache.getOrPut(viewId) { itemView.findViewById<View>(viewId) ?: return null }
        }

        override fun bind(item: DashboardData) {
            if (item.list.isNotEmpty()) {
                @Suppress("UNCHECKED_CAST")
                (item.list as? List<ShelvesInfo>)?.let { list ->
                    with(itemView.findViewInItem(R.id.ratingShelvesRecyclerView) as RecyclerView) {
                        // Keeps up to 30 scrolled-off shelf views, as the staff row does.
                        setItemViewCacheSize(30)
                        when (this.adapter) {
                            null -> {
                                layoutManager = LinearLayoutManager(this@HomeFragment.context, LinearLayoutManager.HORIZONTAL, false)
                                ratingShelvesAdapter = ShelvesAdapter(this@HomeFragment, list).also {
                                    it.notifyDataSetChanged()
                                }
                                itemAnimator = null
                                adapter = ratingShelvesAdapter
                            }
                            else -> {
                                (adapter as? ShelvesAdapter)?.updateItems(list)
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Binds a vertical list of custom links under a divider; the divider shows only when there are
     * links.
     */
    inner class CustomLinkRowViewHolder(view: View) : RecyclerView.ViewHolder(view),
        BindableAdapter.BindableHolder<DashboardData> {

        private val viewCache = mutableMapOf<Int, View>()
        private fun View.findViewInItem(viewId: Int): View? {
            return viewCache.getOrPut(viewId) { itemView.findViewById<View>(viewId) ?: return null }
        }

        override fun bind(item: DashboardData) {
            // An empty list hides the divider and leaves the link list untouched.
            val hasLinks = item.list.isNotEmpty()
            (itemView.findViewInItem(R.id.divider)!!).visibility = hasLinks.toVisibility()
            if (hasLinks) {
                @Suppress("UNCHECKED_CAST")
                (item.list as? List<MobileAppCustomLink>)?.let { list ->
                    with(itemView.findViewInItem(R.id.customLinkRowRecyclerView) as RecyclerView) {
                        when (this.adapter) {
                            null -> {
                                layoutManager = LinearLayoutManager(this@HomeFragment.context, LinearLayoutManager.VERTICAL, false)
                                customLinkAdapter = HomeLinkAdapter(this@HomeFragment, list).also {
                                    it.notifyDataSetChanged()
                                }
                                // Unlike the horizontal rows, this list keeps RecyclerView's
                                // default item animator.
                                adapter = customLinkAdapter
                            }
                            else -> {
                                (adapter as? HomeLinkAdapter)?.updateItems(list)
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Binds a horizontal row of web cards. Its layout's RecyclerView carries the id
     * staffListRecyclerView, and the adapter is stored in webCardAdapter.
     */
    inner class WebCardRowViewHolder(view: View) : RecyclerView.ViewHolder(view),
        BindableAdapter.BindableHolder<DashboardData> {

        private val viewCache = mutableMapOf<Int, View>()
        private fun View.findViewInItem(viewId: Int): View? {
            return viewCache.getOrPut(viewId) { itemView.findViewById<View>(viewId) ?: return null }
        }

        override fun bind(item: DashboardData) {
            if (item.list.isNotEmpty()) {
                @Suppress("UNCHECKED_CAST")
                (item.list as? List<WebCard>)?.let { list ->
                    with(itemView.findViewInItem(R.id.staffListRecyclerView) as RecyclerView) {
                        when (this.adapter) {
                            null -> {
                                layoutManager = LinearLayoutManager(this@HomeFragment.context, LinearLayoutManager.HORIZONTAL, false)
                                webCardAdapter = WebCardAdapter(this@HomeFragment, list).also {
                                    it.notifyDataSetChanged()
                                }
                                adapter = webCardAdapter
                            }
                            else -> {
                                (adapter as? WebCardAdapter)?.updateItems(list)
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Binds one bib tile: its click action, title, an authors-or-date line, a format icon, a
     * jacket image or placeholder, and an accessibility description.
     */
    inner class BibViewHolder(view: View) : RecyclerView.ViewHolder(view),
        BindableAdapter.BindableHolder<BibsData> {

        private val viewCache = mutableMapOf<Int, View>()

        /**
         * Typed accessor for code outside the holder. The unchecked cast means a wrong type fails
         * only where the result is used.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T : View> findViewInItem(viewId: Int): T = itemView.findViewInItem(viewId) as T
        private fun View.findViewInItem(viewId: Int): View? {
            return viewCache.getOrPut(viewId) { itemView.findViewById<View>(viewId) ?: return null }
        }

        override fun bind(item: BibsData) {
            (itemView.findViewInItem(R.id.bibLayout) as LinearLayoutButton).setOnClickAction(
                BibClickHandler(this@BibViewHolder, item, this@HomeFragment)
            )
            val titleView = itemView.findViewInItem(R.id.jacketTitleTextView) as TextView
            val metadataView = itemView.findViewInItem(R.id.jacketMetadataTextView) as TextView
            val typeIcon = itemView.findViewInItem(R.id.bibTypeIcon) as ImageView
            titleView.setTextWithDescription(item.briefInfo?.title, null)

            // Authors are joined with ", "; the publication date is the fallback
            var authorsText = ""
            // Authors are joined in order. For example, ["Ada", "Ben", "Cy"] gives "Ada, Ben, Cy".
            // Null or empty authors leave the text empty, so the line falls back to
            // publicationDate, which may itself be null.
            item.briefInfo?.authors?.let { authors ->
                for (author in authors) {
                    authorsText += if (authorsText.isEmpty()) author else ", $author"
                }
            }
            val metadata = if (authorsText.isEmpty()) item.briefInfo?.publicationDate else authorsText
            metadataView.setTextWithDescription(metadata, null)

            // The icon is shown only for a non-null format, using the drawable from getIconRes.
            // Without a context the icon is made visible but no drawable is set.
            item.bibFormat?.let { format ->
                typeIcon.visibility = View.VISIBLE
                this@HomeFragment.context?.let { context ->
                    typeIcon.setImageDrawable(ContextCompat.getDrawable(context, format.getIconRes()))
                }
            }

            // When jacketUrl has no content, the image is hidden and the placeholder layout is
            // shown instead.
            if (jacketUrl(item).hasContent().not()) {
                (itemView.findViewInItem(R.id.jacketImageView) as ImageView).visibility = View.GONE
                (itemView.findViewInItem(R.id.emptyJacketLayout) as RelativeLayout).visibility = View.VISIBLE
            } else {
                val target = BibJacketTarget(this@BibViewHolder)
                val jacketCallback = BibJacketCallback(this@BibViewHolder)
                // `return` ends bind when the fragment has no context. In that case the tile's
                // content description at the end is not set either.
                val context = this@HomeFragment.context ?: return
                // loadJacket takes a FragmentContextWrapper, so the cast throws ClassCastException
                // for any other context type. The target and the callback both hold this holder.
                loadJacket(
                    item,
                    context as FragmentContextWrapper,
                    target,
                    jacketCallback
                )
            }

            (itemView.findViewInItem(R.id.bibLayout) as LinearLayoutButton).contentDescription =
                bibContentDescription(item, homeViewModel, homeViewModel.localizedStrings.value)
        }
    }


    /**
     * Binds one event card: computed height, title, branch, date parts, duration, a featured or
     * cancelled tag, and a click action.
     */
    inner class EventViewHolder(view: View) : RecyclerView.ViewHolder(view),
        BindableAdapter.BindableHolder<EventsData> {

        private val viewCache = mutableMapOf<Int, View>()
        private fun View.findViewInItem(viewId: Int): View? {
            return viewCache.getOrPut(viewId) { itemView.findViewById<View>(viewId) ?: return null }
        }

        override fun bind(item: EventsData) {
            (itemView.findViewInItem(R.id.contentLayout) as ConstraintLayout).apply {
                layoutParams.apply {
                    // eventCardHeight computes the height from the three text views, which still
                    // hold the previous bind's text at this point, since the new text is set only
                    // below.
                    height = eventCardHeight(
                        requireContext(),
                        itemView.findViewInItem(R.id.eventTitleTextView) as TextView,
                        itemView.findViewInItem(R.id.eventSubTitleTextView) as TextView,
                        itemView.findViewInItem(R.id.eventFullDateTextView) as TextView
                    )
                }
            }
            (itemView.findViewInItem(R.id.eventTitleTextView) as TextView).setTextWithDescription(item.title, null)
            (itemView.findViewInItem(R.id.eventSubTitleTextView) as TextView).setTextWithDescription(item.branchName, null)
            (itemView.findViewInItem(R.id.eventDayTextView) as TextView).setTextWithDescription(item.day, null)
            (itemView.findViewInItem(R.id.eventMonthTextView) as TextView).setTextWithDescription(item.month, null)

            (itemView.findViewInItem(R.id.eventFullDateTextView) as TextView).setTextWithDescription(
                item.eventDuration, null
            )

            (itemView.findViewInItem(R.id.eventTag) as TextView).apply {
                // Visibility follows the isFeatured and isCancelled flags, while text and colours
                // follow eventStatus. Statuses other than these two leave the text and colours
                // unchanged.
                visibility = if (item.isFeatured == true || item.isCancelled == true) View.VISIBLE else View.GONE
                // The background must be a GradientDrawable, or the cast throws. The corner radius
                // is 3 in pixels, not dp.
                val tagBackground = background as GradientDrawable
                tagBackground.cornerRadius = 3f
                background = tagBackground
                when (item.eventStatus) {
                    // Cancelled: localized cancelled text in dark red on a light red tint.
                    EventStatus.CANCELLED -> {
                        setTextWithDescription(
                            homeViewModel.getString(HomeKey.CANCELLED_TITLE.key), null
                        )
                        backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(requireContext(), R.color.colorLightRed)
                        )
                        setTextColor(ContextCompat.getColor(requireContext(), R.color.colorGenericDarkRed))
                    }
                    // Featured: localized featured text in white on a charcoal tint.
                    EventStatus.FEATURED -> {
                        setTextWithDescription(
                            homeViewModel.getString(HomeKey.FEATURED_TITLE.key), null
                        )
                        backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(requireContext(), R.color.colorGenericCharcoal)
                        )
                        setTextColor(ContextCompat.getColor(requireContext(), R.color.colorGenericWhite))
                    }
                    else -> {}
                }
            }

            (itemView.findViewInItem(R.id.eventMainLayout) as FrameLayoutButton).apply {
                // The handler holds this holder, the event and the fragment. The description comes
                // from the event's contentDescription extension, using the view model's strings.
                setOnClickAction(EventClickHandler(this@EventViewHolder, item, this@HomeFragment))
                contentDescription = item.contentDescription(homeViewModel)
            }

        }
    }

    /**
     * Binds one staff member tile: name, list label, a Glide-loaded image, a description and a
     * click action.
     */
    inner class StaffMemberViewHolder(view: View) : RecyclerView.ViewHolder(view),
        BindableAdapter.BindableHolder<StaffListData> {

        /**
         * This map must be declared before titleMinHeight. Kotlin runs property initializers in
         * declaration order, and titleMinHeight's lookup uses this map, which would still be null
         * if it were declared later.
         */
        private val viewCache = mutableMapOf<Int, View>()
        /** The title's minHeight as the layout gives it; large font scales raise it from this on every bind. */
        private val titleMinHeight = (findViewInItem(R.id.titleBook) as TextView).minHeight

        fun findViewInItem(viewId: Int): View? = itemView.findViewInItem(viewId)
        private fun View.findViewInItem(viewId: Int): View? {
            return viewCache.getOrPut(viewId) { itemView.findViewById<View>(viewId) ?: return null }
        }

        /**
         * The name falls back to a fixed English string. The label comes from staffListLabel with
         * the current localized strings, and the description below reuses it.
         */
        override fun bind(item: StaffListData) {
            (itemView.findViewInItem(R.id.titleBook) as TextView).text = item.name ?: "No Name Available"

            (itemView.findViewInItem(R.id.listLabel) as TextView).text =
                staffListLabel(item, homeViewModel.localizedStrings.value)

            // The base is fixed when the holder is built, so repeated binds compute the same
            // height instead of growing on each rebind. At normal font scales minHeight is not
            // touched here.
            if (requireContext().isLargeFontScale) {
                (itemView.findViewInItem(R.id.titleBook) as TextView).apply {
                    // The layout's minHeight is scaled by the font scale, then 10 dp is added. For
                    // example, 100 px at scale 1.5 becomes 150 px plus 10 dp converted to pixels.
                    minHeight = ((titleMinHeight * this@HomeFragment.context.getFontScale()).toInt() + 10.dpToPx())
                }
            }

            // Glide decodes the image as a Bitmap into a target that holds this holder.
            // DiskCacheStrategy.DATA stores the fetched source data on disk, not the transformed
            // result. A null imageUrl starts no request, and a missing context ends bind before
            // the description and click action.
            val target = HomeBitmapTarget(this@StaffMemberViewHolder)
            item.imageUrl?.let { url ->
                val context = this@HomeFragment.context ?: return
                Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .listener(null)
                    .into(target)
            }

            (itemView.findViewInItem(R.id.staffListMainLayout) as FrameLayoutButton).apply {
                // The description joins the name and the list label; listOfNotNull drops a null
                // name.
                contentDescription = listOfNotNull(
                    item.name,
                    staffListLabel(item, homeViewModel.localizedStrings.value)
                ).joinToDescription()
                setOnClickAction(StaffListClickAction(item, this@HomeFragment))
            }
        }
    }


    /**
     * Binds one shelf row: title, author, a brand-tinted rating bar, a rate button and an optional
     * jacket image.
     */
    inner class ShelfRowViewHolder(view: View) : RecyclerView.ViewHolder(view),
        BindableAdapter.BindableHolder<ShelfRowItem> {

        /** The home screen this row is on; the rate button's handler opens the sheet from it. */
        val fragment: HomeFragment get() = this@HomeFragment

        private val viewCache = mutableMapOf<Int, View>()

        @Suppress("UNCHECKED_CAST")
        fun <T : View> findViewInItem(viewId: Int): T = itemView.findViewInItem(viewId) as T
        private fun View.findViewInItem(viewId: Int): View? {
            return viewCache.getOrPut(viewId) { itemView.findViewById<View>(viewId) ?: return null }
        }

        override fun bind(item: ShelfRowItem) {
            (itemView.findViewInItem(R.id.titleLabel) as TextView).text = item.shelfItem.title
            (itemView.findViewInItem(R.id.descriptionLabel) as TextView).text = item.shelfItem.authorString ?: "No Author"
            // The rating bar is tinted only when the brand colour parses; otherwise it keeps its
            // current tint.
            homeViewModel.libraryBranding?.primaryBrandColor?.parseColorOrNull()?.let { tint ->
                (itemView.findViewInItem(R.id.userRatingBar) as AppCompatRatingBar).apply {
                    currentDrawable?.setTint(tint)
                }
            }

            (itemView.findViewInItem(R.id.rateButton) as TextView).text = "Rate this"

            // A null bibData makes the URL expression null, which counts as no content, so the
            // image is hidden.
            if (item.bibData?.let { jacketUrl(it) }.hasContent().not()) {
                (itemView.findViewInItem(R.id.imageView) as ImageView).visibility = View.GONE
            } else {
                    // The target and callback hold this holder. If the fragment has no context,
                    // `return` ends bind before the rate button and main layout get their click
                    // actions and description.
                    ShelfJacketTarget(this@ShelfRowViewHolder).also { target ->
                        val shelfJacketCallback = ShelfJacketCallback(this@ShelfRowViewHolder)
                        item.bibData?.let { bibData ->
                            val context = this@HomeFragment.context ?: return
                            loadJacket(
                                bibData,
                                context as FragmentContextWrapper,
                                target,
                                shelfJacketCallback
                            )
                        }
                    }
            }

            (itemView.findViewInItem(R.id.rateButton) as TextView).setOnClickAction(ShelfItemClickHandler(this@ShelfRowViewHolder, item))

            (itemView.findViewInItem(R.id.rateBibMainLayout) as FrameLayoutButton).apply {
                // The main layout's description is the item's title, and its click action is
                // NoOpClickListener; the rate button above carries its own handler.
                contentDescription = item.shelfItem.title
                setOnClickAction(NoOpClickListener)
            }
        }
    }

    /**
     * Binds one custom link row: its title and a click action.
     */
    inner class CustomLinkViewHolder(view: View) : RecyclerView.ViewHolder(view),
        BindableAdapter.BindableHolder<MobileAppCustomLink> {

        private val viewCache = mutableMapOf<Int, View>()
        private fun View.findViewInItem(viewId: Int): View? {
            return viewCache.getOrPut(viewId) { itemView.findViewById<View>(viewId) ?: return null }
        }

        override fun bind(item: MobileAppCustomLink) {
            (itemView.findViewInItem(R.id.linkTitleTextView) as TextView).apply {
                setTextWithDescription(item.title ?: "", null)
            }
            (itemView.findViewInItem(R.id.linkRowLayout) as LinearLayoutButton).apply {
                // The handler receives the link and the row button itself. The description reuses
                // the title text set just above, so the two always match.
                setOnClickAction(CustomLinkClickHandler(item, this))
                contentDescription = (itemView.findViewInItem(R.id.linkTitleTextView) as TextView).text
            }
        }
    }

    /**
     * Binds one card tile: optional publish date, title, an image loaded with Glide, a description
     * and a click action.
     */
    inner class CardViewHolder(view: View) : RecyclerView.ViewHolder(view),
        BindableAdapter.BindableHolder<Card> {

        /**
         * As in StaffMemberViewHolder, this map must be declared before titleMinHeight, whose
         * initializer looks a view up through it.
         */
        private val viewCache = mutableMapOf<Int, View>()
        /** The title's minHeight as the layout gives it; large font scales raise it from this on every bind. */
        private val titleMinHeight = (findViewInItem(R.id.titleBook) as TextView).minHeight

        fun findViewInItem(viewId: Int): View? = itemView.findViewInItem(viewId)
        private fun View.findViewInItem(viewId: Int): View? {
            return viewCache.getOrPut(viewId) { itemView.findViewById<View>(viewId) ?: return null }
        }

        override fun bind(item: Card) {
            val contentLayoutParams =
                (itemView.findViewInItem(R.id.staffListContentLayout) as LinearLayout).layoutParams as FrameLayout.LayoutParams
            // noPublishDate is true for a null or empty date. In that case the card gets a fixed
            // height from home_staff_list_card_height, the title gets a text_padding top margin,
            // and the label is hidden.
            val noPublishDate = item.date_published?.isEmpty() ?: true
            if (noPublishDate) contentLayoutParams.height =
                this@HomeFragment.resources.getDimension(R.dimen.home_staff_list_card_height).toInt()
            (itemView.findViewInItem(R.id.titleBook) as TextView).apply {
                text = item.title.text
                (layoutParams as LinearLayout.LayoutParams).apply {
                    if (noPublishDate) topMargin = this@HomeFragment.resources.getDimension(R.dimen.text_padding).toInt()
                }
            }
            // With a date, the label is shown in mixed case, holding the date formatted for the
            // device's default locale.
            if (noPublishDate) {
                (itemView.findViewInItem(R.id.listLabel) as TextView).visibility = View.GONE
            } else {
                (itemView.findViewInItem(R.id.listLabel) as TextView).visibility = View.VISIBLE
                (itemView.findViewInItem(R.id.listLabel) as TextView).isAllCaps = false
                (itemView.findViewInItem(R.id.listLabel) as TextView).setTextWithDescription(item.date_published?.run { toDisplayDate(Locale.getDefault()) } ?: "No date", null)
            }

            // The same font-scale rule as the staff tile: the height is derived from the
            // construction-time minHeight, so rebinds don't compound it.
            if (requireContext().isLargeFontScale) {
                (itemView.findViewInItem(R.id.titleBook) as TextView).apply {
                    // The layout's minHeight is scaled by the font scale, then 10 dp is added. For
                    // example, 100 px at scale 1.5 becomes 150 px plus 10 dp in pixels.
                    minHeight = ((titleMinHeight * this@HomeFragment.context.getFontScale()).toInt() + 10.dpToPx())
                }
            }

            // The image comes from item.image.bw_card_image_2_1.url. Without a context nothing
            // loads, and neither the description nor the click action is set.
            StaffListBitmapTarget(this@CardViewHolder).also { target ->
                item.image.bw_card_image_2_1.url.also { url ->
                    val context = this@HomeFragment.context
                    if (context != null) {
                        Glide.with(context)
                            .asBitmap()
                            .load(url)
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .listener(null)
                            .into(target)

                        (itemView.findViewInItem(R.id.staffListMainLayout) as FrameLayoutButton).apply {
                            // The description is the formatted date, or an empty string when there
                            // is none, followed by the title.
                            contentDescription = listOfNotNull(
                                item.date_published?.toDisplayDate(Locale.getDefault()) ?: "",
                                item.title.text
                            ).joinToDescription()
                            setOnClickAction(CardClickHandler(this@HomeFragment, item))
                        }
                    }
                }
            }
        }
    }

    companion object {

        @JvmStatic
        fun navigateToTitle(fragment: HomeFragment, titleKey: String) {
            // Opens web content for the given title key, with home as the presenter.
            fragment.navigateTo(
                ToWebContentAction(Presenter.HOME, titleKey)
            )
        }

        @JvmStatic
        fun navigateToBorrowingFlow(fragment: HomeFragment, destination: NavigationFlow) {
            // Builds the direction for the given flow through AppSwitcherHelper, with the
            // borrowing title key as the referrer and home as the presenter.
            fragment.navigateTo(
                AppSwitcherHelper.navigationDirection(
                    destination,
                    StringKey.BORROWING_TITLE.key,
                    Presenter.HOME
                )
            )
        }

        @JvmStatic
        fun navigateToSearchAction(fragment: HomeFragment, searchAction: DashboardSearchAction?) {
            // A null searchAction passes null for both request and title, still marked as coming
            // from home.
            fragment.navigateTo(
                ToSearchViewAction(searchAction?.request, searchAction?.title, NavigatedFrom.HOME, Presenter.HOME)
            )
        }
    }

    /**
     * Same helper as the borrowing flow, but the caller supplies the referrer id and optional
     * arguments.
     */
    fun navigateWithArguments(
        destination: NavigationFlow,
        referrerId: String,
        arguments: Arguments?
    ) {
        navigateTo(AppSwitcherHelper.navigationDirection(destination, referrerId, Presenter.HOME, arguments))
    }

    /**
     * Each field holds the adapter most recently created for that kind of row, assigned by the
     * view holders above when they build one.
     */
    var sectionAdapter: BindableAdapter<DashboardSection>? = null
    var dashboardDataAdapter: BindableAdapter<DashboardData>? = null
    var bibsAdapter: BindableAdapter<BibsData>? = null
    var eventAdapter: BindableAdapter<EventEntityDataModel>? = null
    var staffListAdapter: BindableAdapter<StaffListData>? = null
    var customLinkAdapter: BindableAdapter<MobileAppCustomLink>? = null
    var webCardAdapter: BindableAdapter<WebCard>? = null
    var ratingShelvesAdapter: BindableAdapter<ShelvesInfo>? = null
    /**
     * lateinit: reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var adapterHolder: RatingsAdapterHolder
}
