/*
 * Builds a full-screen dialog listing content filters, where each group becomes an expandable
 * header, followed by checkboxes when expanded and then a divider. onCreateView copies the post
 * type and sort order from the arguments into the fragment-scoped filter view model, then wires
 * the adapter, binding and item animator. It observes the view model's state and rebuilds the
 * whole list on every emission. A header click toggles its category in expandedCategories and
 * re-emits the state, and pendingItemClick lets the animator focus the clicked row afterwards.
 */
package com.selsanex.ui.fragments.webcontent.filters

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.selsanex.core.datamodels.WebCard
import com.selsanex.core.datamodels.webcontent.WebContentType
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.shared.SharedViewModel
import com.selsanex.ui.fragments.webcontent.WebContentFragment
import com.selsanex.ui.fragments.webcontent.WebContentViewModel
import app.core.ScrollIdleNotifier as CallbackItemAnimator
import app.databinding.FragmentFilterBinding
import dagger.hilt.android.internal.managers.ViewComponentManager
import extensions.capitalizeFirst
import fragmentutils.setUpFragment
import app.filters.CheckBoxFilter
import app.filters.DividerItem
import app.filters.ExpandableSectionHeader
import eventsfilter.BaseFragment as BaseEventsFilterFragment
import filterlist.BindingViewHolder
import state.WebContentFilterState
import app.ui.helpers.addTouchInterceptor
import app.ui.helpers.requestFocusAt
import themes.resolveThemeColor
import java.util.Locale
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseEventsFilterFragment::class)
class WebContentFilterFragment : Hilt_WebContentFilterFragment(), BindingViewHolder.Listener {
    val filterViewModel: WebContentFilterViewModel by viewModels()
    /**
     * Scoped to the parent fragment's ViewModelStore, so this shares the parent's instance, and
     * requireParentFragment throws if this fragment has no parent.
     */
    private val resultsViewModel: WebContentViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private val sharedViewModel: SharedViewModel by activityViewModels()
    /**
     * Assigned in onCreateView; updateFilterList reads it, so the list can only be built after the
     * view is created.
     */
    lateinit var webFilterAdapter: BindingViewHolder
    lateinit var binding: FragmentFilterBinding

    // Item whose click triggered the running list animation; scrolled to once it finishes
    var pendingItemClick: BindingViewHolder.Item? = null

    override fun getTheme(): Int = R.style.AppTheme_Dialog_FullScreen

    /**
     * Flattens the groups into one adapter list and records each header's and checkbox's index in
     * itemPositions. For example, an expanded group A with two filters and a collapsed group B
     * gives A at 0, its checkboxes at 1 and 2, a divider at 3, B at 4 and a divider at 5. Null
     * data submits an empty list.
     */
    fun updateFilterList(isLoading: Boolean) {
        val adapter = webFilterAdapter
        val data = filterViewModel.filterDataModel
        val expandedCategories = filterViewModel.expandedCategories
        val items = ArrayList<Any>()
        data?.groups?.forEach { group ->
            val category = group.category
            val header = ExpandableSectionHeader.create(
                adapter.headerStyle,
                category.key,
                group.name,
                expandedCategories.contains(category),
                group.selectedFilters
            )
            // items.size is read before the add, so the stored position equals the item's index.
            adapter.itemPositions[header.id] = items.size
            items.add(header)
            // A collapsed group adds only its header and a divider, so its checkboxes get no
            // position entry.
            if (header.isExpanded) {
                for (filter in group.filters) {
                    // The name is lowercased in the root locale and passed through capitalizeFirst
                    // with the device locale, then the count is appended in parentheses.
                    val title = filter.name.lowercase(Locale.ROOT).capitalizeFirst(Locale.getDefault()) + " (" + filter.count + ")"
                    val checkBox = CheckBoxFilter(
                        header.id,
                        filter.id,
                        title,
                        "",
                        false,
                        filter.isSelected,
                        !isLoading,
                        false,
                        adapter.primaryColor,
                        adapter.secondaryColor
                    )
                    adapter.itemPositions[checkBox.itemId] = items.size
                    items.add(checkBox)
                }
            }
            // Dividers get no itemPositions entry because no click resolves to them.
            items.add(DividerItem)
        }
        adapter.submitItems(items)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = arguments
        if (args != null) {
            // API 33 and later use the typed getSerializable; older versions cast. A missing or
            // mistyped value falls back to ONLINE_RESOURCES.
            val type = (if (Build.VERSION.SDK_INT >= 33) {
                args.getSerializable("postType", WebContentType::class.java)
            } else {
                args.getSerializable("postType") as? WebContentType
            }) ?: WebContentType.ONLINE_RESOURCES
            val order = (if (Build.VERSION.SDK_INT >= 33) {
                args.getSerializable("sort", WebContentFragment.SortingOrder::class.java)
            } else {
                args.getSerializable("sort") as? WebContentFragment.SortingOrder
            }) ?: WebContentFragment.SortingOrder.RECENT
            // Runs only when arguments exist; otherwise the view model keeps whatever type and
            // order it already holds.
            filterViewModel.setPostTypeAndOrder(type, order)
        }
        // Requires the fragment context to be Hilt's FragmentContextWrapper, and the cast throws
        // otherwise. The color is null when there is no context.
        val themeColor = context?.let { resolveThemeColor(it as ViewComponentManager.FragmentContextWrapper) }
        webFilterAdapter = BindingViewHolder(filterViewModel, filterViewModel.headerStyle, filterViewModel.applyVisible, themeColor, this)
        val newBinding = FragmentFilterBinding.inflate(inflater, container, false)
        newBinding.lifecycleOwner = viewLifecycleOwner
        newBinding.setViewModel(filterViewModel)
        val recyclerView = newBinding.recyclerView
        recyclerView.adapter = webFilterAdapter
        // The interceptor's condition holds whenever the state is anything other than Success.
        recyclerView.addTouchInterceptor { filterViewModel.stateSource.value !is WebContentFilterState.Success }
        // The pending item is cleared only when the callback runs in Success, so a click made in
        // another state is kept for a later callback.
        recyclerView.itemAnimator = CallbackItemAnimator {
            if (filterViewModel.stateSource.value is WebContentFilterState.Success) {
                val item = pendingItemClick
                if (item != null) {
                    val adapter = webFilterAdapter
                    val key = when (item) {
                        is BindingViewHolder.Item.CategoryItem -> item.category.key
                        is BindingViewHolder.Item.KeyItem -> item.key
                    }
                    // The position is null when the clicked key is absent from the current list,
                    // and then no focus is requested.
                    val position = adapter.itemPositions[key]
                    if (position != null) {
                        requestFocusAt(position, binding.recyclerView)
                    }
                }
                pendingItemClick = null
            }
        }
        // Assigned before setUpFragment and the observer are registered, which both come after it
        // in this method.
        binding = newBinding
        setUpFragment()
        // LiveData sends its current value when the view lifecycle starts, which builds the first
        // list. Checkboxes receive !isLoading, which is true only in Success.
        filterViewModel.stateSource.observe(viewLifecycleOwner) { updateFilterList(it !is WebContentFilterState.Success) }
        val cardArgs = arguments
        if (cardArgs != null) {
            // The card is optional; setInitialCard is called only when the argument holds a
            // WebCard.
            val card = if (Build.VERSION.SDK_INT >= 33) {
                cardArgs.getParcelable("webCard", WebCard::class.java)
            } else {
                cardArgs.getParcelable("webCard") as? WebCard
            }
            if (card != null) {
                filterViewModel.setInitialCard(card)
            }
        }
        return binding.root
    }

    override final fun onItemClick(item: BindingViewHolder.Item?) {
        // Stored before handling so the animation started by the rebuild can scroll to this item.
        pendingItemClick = item
        when (item) {
            is BindingViewHolder.Item.CategoryItem -> {
                val model = filterViewModel
                val category = item.category
                val expandedCategories = model.expandedCategories
                // Toggles expansion: a second click on the same header collapses it again.
                if (expandedCategories.contains(category)) {
                    expandedCategories.remove(category)
                } else {
                    expandedCategories.add(category)
                }
                // Re-emit the current value so observers rebuild the list
                model.stateSource.value = model.stateSource.value
            }

            is BindingViewHolder.Item.KeyItem -> {
                val contentType = resultsViewModel.contentType
            }

            else -> {}
        }
    }
}
