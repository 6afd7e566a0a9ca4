/*
 * Shows one kind of web content (online resources, blog posts or news, chosen from the navigation
 * title key) as two pager tabs of cards, recent and featured, with page controls and a
 * result-count label. onCreateView inflates the binding and wires the toolbar. onViewCreated maps
 * the title key to a content type, builds the pager and tabs only for a known key, attaches the
 * LiveData observers and passes the type to the view model. Whenever the sorting order changes or
 * a refresh starts, updateResults reads that order's card data from the view model and rebuilds
 * the pagination texts, the result-range label and the filter count. onResume reports a page view
 * through the activity-scoped shared view model.
 */
package com.selsanex.ui.fragments.webcontent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.core.datamodels.webcontent.WebContentFilterCategory
import com.selsanex.core.datamodels.webcontent.WebContentType
import com.selsanex.ui.fragments.shared.SharedViewModel
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.BaseWebContentBinding
import app.ui.helpers.TabTextStyleListener
import app.ui.helpers.applyBodySemiboldTabs
import app.ui.helpers.setOnClickAction
import app.ui.helpers.bindFilterButton
import app.search.ui.PaginationControls
import app.strings.HomeKey
import app.strings.SearchStringKey
import app.barcode.NavigationHelper
import app.barcode.NavigationHelper.setupToolbar
import app.util.toColorIntOrNull
import dagger.hilt.android.AndroidEntryPoint
import ui.webcard.WebCardFragment
import app.webcontent.BackClickListener
import app.webcontent.FirstPageClickListener
import app.webcontent.ForwardClickListener
import app.webcontent.SortingTabListener
import app.webcontent.WebContentFragmentArgs
import app.webcontent.WebContentObserver

@AndroidEntryPoint(Fragment::class)
class WebContentFragment : Hilt_WebContentFragment() {

    /**
     * Scoped to this fragment; binding.viewModel below also exposes it to the layout's
     * expressions.
     */
    val viewModel: WebContentViewModel by viewModels()

    companion object {
        /** The pager's first tab, the recent cards. */
        const val DEFAULT_TAB_POSITION = 0
    }

    /**
     * The two orders match the pager's two tabs: position 0 is RECENT and every other position is
     * FEATURED, both in the tab titles and in createFragment.
     */
    enum class SortingOrder(val value: String) {
        RECENT("recent"),
        FEATURED("featured")
    }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: BaseWebContentBinding
    private val navArgs: WebContentFragmentArgs by navArgs()
    /**
     * Scoped to the hosting activity, so other fragments of that activity get this same instance.
     */
    private val sharedViewModel: SharedViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BaseWebContentBinding.inflate(layoutInflater, container, false)

        // Lets LiveData bound in the layout update only while the view lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        binding.toolbar.apply {
            setupToolbar(this)
            setNavigationOnClickListener { findNavController().popBackStack() }
        }

        // Hidden here, although updateResults still binds its count and colour.
        binding.resultLayout.filterButton.visibility = View.GONE

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // An unknown key gives null, which skips the pager and tab setup below; a second key check
        // further down picks the type for the view model.
        val contentType = when (navArgs.titleKey) {
            HomeKey.ONLINE_RESOURCES.key -> {
                WebContentType.ONLINE_RESOURCES
            }
            HomeKey.BLOG_POSTS.key -> {
                WebContentType.BLOGS
            }
            HomeKey.NEWS.key -> {
                WebContentType.NEWS
            }
            else -> null
        }
        contentType?.let {
            binding.pager.adapter = WebContentPagerAdapter(childFragmentManager)
            // Tab titles follow the adapter's positions: 0 gets the recent text and 1 gets the
            // featured text.
            TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
                tab.text = when(position) {
                    0 -> viewModel.recentText
                    else -> viewModel.featuredText
                }
            }.attach()

            with(binding.tabLayout) {
                applyBodySemiboldTabs()
                addOnTabSelectedListener(TabTextStyleListener())
                addOnTabSelectedListener(SortingTabListener(this@WebContentFragment))
            }

            // Only for online resources: the layout request waits 250 ms, while
            // notifyDataSetChanged runs at once.
            if (contentType == WebContentType.ONLINE_RESOURCES) {
                with(binding.pager) {
                    postDelayed({
                        requestLayout()
                    }, 250)
                    adapter?.notifyDataSetChanged()
                }
            }
        }

        viewModel.pageStateView.observe(viewLifecycleOwner, WebContentObserver(this, 0))
        // Each new order re-renders the pagination and counts from that order's card.
        viewModel.sortingOrderView.observe(viewLifecycleOwner, { order ->
            updateResults(order)
        })
        // A refresh re-renders with the current order. A false value, or an order that is still
        // null, does nothing.
        viewModel.refreshingView.observe(viewLifecycleOwner, { isRefreshing ->
            if (isRefreshing) {
                viewModel.sortingOrderView.value?.let { updateResults(it) }
            }
        })

        viewModel.loadingView.observe(viewLifecycleOwner, WebContentObserver(this, 1))

        with(binding.filterChips) {
            backToFirstPageButton.setOnClickAction(FirstPageClickListener(this@WebContentFragment))
            backToPreviousPageButton.setOnClickAction(BackClickListener(this@WebContentFragment))
            moveToNextPageButton.setOnClickAction(ForwardClickListener(this@WebContentFragment))
        }

        viewModel.apply {
            // The title is set even for an unknown key, though in that case no content type is
            // set.
            title.value = getString(navArgs.titleKey)
            when {
                navArgs.titleKey == HomeKey.ONLINE_RESOURCES.key -> {
                    setContentType(WebContentType.ONLINE_RESOURCES)
                }
                navArgs.titleKey == HomeKey.BLOG_POSTS.key -> {
                    setContentType(WebContentType.BLOGS)
                }
                navArgs.titleKey == HomeKey.NEWS.key -> {
                    setContentType(WebContentType.NEWS)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Any content type other than blogs or news, including null, is reported as online
        // resources.
        val screenName = when (viewModel.contentType) {
            WebContentType.BLOGS -> {
                AnalyticsScreenName.BLOGS
            }
            WebContentType.NEWS -> {
                AnalyticsScreenName.NEWS
            }
            else -> {
                AnalyticsScreenName.ONLINE_RESOURCES
            }
        }
        sharedViewModel.trackPageView(screenName)
    }

    /**
     * Does nothing while the card for the chosen order is still null.
     */
    fun updateResults(order: SortingOrder) {
        val card = if (order == SortingOrder.RECENT) viewModel.recentCard.value else viewModel.featuredCard.value
        card?.let {
            // Both views return to the top, so a newly shown page starts at its first item.
            binding.scrollView.scrollTo(0, 0)
            binding.pager.scrollTo(0, 0)

            val currentPage = it.current_page
            val totalPages = it.total_pages
            val pageCountText = PaginationControls.PaginationControlsFactory.formatCount(
                viewModel, viewModel, SearchStringKey.PAGE_COUNT, currentPage
            )
            val currentPageText = PaginationControls.PaginationControlsFactory.formatCount(
                viewModel, viewModel, SearchStringKey.PAGINATION_CURRENT_PAGE_ACCESSIBILITY_TEXT, currentPage
            )
            val navigationKey = SearchStringKey.PAGINATION_NAVIGATION_ACTION_ACCESSIBILITY_TEXT
            // The first-page action gets text only from page 3 on, because on page 2 the previous
            // action already leads to page 1; otherwise null is passed for it.
            val firstPageText = PaginationControls.PaginationControlsFactory.formatCount(viewModel, viewModel, navigationKey, 1)
                .takeIf { currentPage > 2 }
            // Null on page 1, since there is no earlier page.
            val previousPageText = PaginationControls.PaginationControlsFactory.formatCount(viewModel, viewModel, navigationKey, currentPage - 1)
                .takeIf { currentPage > 1 }
            // Null on the last page, because currentPage is then no longer below totalPages.
            val nextPageText = PaginationControls.PaginationControlsFactory.formatCount(viewModel, viewModel, navigationKey, currentPage + 1)
                .takeIf { currentPage < totalPages }
            binding.setContent(
                PaginationControls(pageCountText, currentPageText, firstPageText, previousPageText, nextPageText)
            )

            // Results are shown 20 per page
            val page = it.current_page
            val foundCards = it.found_cards
            // Example: with 45 found over 3 pages, page 3 gives 41 to 45 and page 2 gives 21 to
            // 40; with zero found, both ends are 0.
            val firstItem = if (foundCards > 0) (page - 1) * 20 + 1 else 0
            val lastItem = if (foundCards > 0) {
                if (page == it.total_pages) foundCards else page * 20
            } else {
                0
            }
            // Fills the first, last and count placeholders of the result label with the values
            // computed above.
            binding.resultLayout.resultDescriptionTextView.text = NavigationHelper.formatString(
                viewModel,
                SearchStringKey.SEARCH_RESULTS_COUNT_LABEL.key,
                mapOf(
                    "first" to firstItem.toString(),
                    "last" to lastItem.toString(),
                    "count" to foundCards.toString()
                )
            )

            // Counts only filters whose slug equals some WebContentFilterCategory key and whose
            // checked value is above zero; all other filters are ignored.
            val checkedFilters = it.filters
                .filter { filter -> WebContentFilterCategory.values().any { it -> it.key == filter.slug } }
                .count { filter -> filter.checked > 0 }
            // Null when there is no branding, no primary colour, or the conversion yields null.
            val brandColor = viewModel.branding.value?.primaryBrandColor?.toColorIntOrNull()
            bindFilterButton(
                binding.resultLayout.filterButton,
                checkedFilters,
                stringsDataSource = viewModel,
                themeColor = brandColor,
                clickListener = {}
            )
        }
    }

    /**
     * Declared inner so it can pass the fragment's lifecycle; it is built with
     * childFragmentManager, so the card fragments are children of this fragment.
     */
    inner class WebContentPagerAdapter(manager: FragmentManager) :
        FragmentStateAdapter(manager, lifecycle) {

        override fun getItemCount(): Int {
            // A fixed two pages, one for each SortingOrder.
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            return when(position) {
                0 -> WebCardFragment().apply {
                    arguments = Bundle().apply {
                        // Stores the enum name, such as "RECENT", not its lowercase value.
                        putString("sortingOrder", SortingOrder.RECENT.name)
                    }
                }
                else -> WebCardFragment().apply {
                    arguments = Bundle().apply {
                        putString("sortingOrder", SortingOrder.FEATURED.name)
                    }
                }
            }
        }
    }
}
