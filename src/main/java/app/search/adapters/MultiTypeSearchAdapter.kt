/*
 * One list adapter with two modes, picked by the constructor. In availability-format mode, every
 * item is a BibAvailabilityFormat bound into one layout with a shared SearchBibData and listener.
 * In delegate mode, an item's exact class picks a DelegateAdapter, whose viewType then keys row
 * creation and binding. The untyped fields delegates and payload hold different things per mode,
 * and each override casts them according to viewTypeMode.
 */
package app.search.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchResultBinding
import app.ui.recycler.DelegateAdapter
import app.delegates.DelegateDiffCallback
import app.search.ui.SearchEventListener
import app.ui.helpers.expandToMinSize
import com.selsanex.core.datamodels.BibAvailabilityFormat
import com.selsanex.core.datamodels.SearchBibData
import com.selsanex.surreypl.R

open class MultiTypeSearchAdapter : ListAdapter<Any, RecyclerView.ViewHolder> {

    /**
     * Fixed at construction; every override branches on it, so the casts of delegates and payload
     * must match it.
     */
    private val viewTypeMode: Int

    /**
     * Availability mode: the shared SearchBibData. Delegate mode: a map from viewType to delegate.
     */
    private val delegates: Any

    /**
     * Availability mode: the SearchEventListener. Delegate mode: the map from item class to
     * delegate passed in.
     */
    private val payload: Any

    constructor(
        searchBibData: SearchBibData,
        searchClickListener: SearchEventListener
    ) : super(AvailabilityDiffCallback) {
        viewTypeMode = VIEW_TYPE_MODE_AFORMAT
        payload = searchClickListener
        delegates = searchBibData
    }

    constructor(
        delegates: Map<Class<*>, DelegateAdapter<out Any>>,
    ) : super(DelegateDiffCallback(delegates)) {
        val delegateMap = mutableMapOf<Int, DelegateAdapter<out Any>>()
        // Re-keys delegates by viewType; if two report the same viewType, the later one overwrites
        // the earlier, and both item classes get created and bound by it.
        delegates.map { delegateMap[it.value.viewType()] = it.value }
        viewTypeMode = VIEW_TYPE_MODE_DELEGATES
        this.payload = delegates
        this.delegates = delegateMap
    }

    /**
     * In delegate mode the lookup is by exact runtime class, so a subclass or unregistered item
     * type throws NoSuchElementException.
     */
    override fun getItemViewType(position: Int): Int {
        return when(viewTypeMode) {
            VIEW_TYPE_MODE_AFORMAT -> VIEW_TYPE_MODE_AFORMAT
            else -> (payload as Map<Class<*>, DelegateAdapter<out Any>>)
                .getValue(currentList[position].javaClass)
                .viewType()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = currentList[position]
        when (viewTypeMode) {
            VIEW_TYPE_MODE_AFORMAT -> {
                val aFormat = item as BibAvailabilityFormat
                val availabilityHolder = holder as AvailabilityViewHolder
                with(availabilityHolder) {
                    binding.apply {
                        bibData = searchBibData
                        availabilityFormat = aFormat
                        viewModel = searchClickListener
                        expandToMinSize(actionButton)
                        executePendingBindings()
                    }
                }
            }
            else -> {
                // Recomputes the type so the bind uses the same delegate that created this holder.
                val itemViewType = getItemViewType(position)
                val delegate = (delegates as Map<Int, DelegateAdapter<*>>)
                    .getValue(itemViewType)
                delegate.bind(item, holder)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewTypeMode) {
            VIEW_TYPE_MODE_AFORMAT -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                // Inflated without a parent, so the row root's XML layout params are not resolved
                // against the RecyclerView.
                val itemAvailabilityFormatBinding = DataBindingUtil
                    .inflate<SearchResultBinding>(
                        layoutInflater,
                        R.layout.item_search_availability,
                        null,
                        false
                    )
                AvailabilityViewHolder(
                    itemAvailabilityFormatBinding,
                    (delegates as SearchBibData),
                    (payload as SearchEventListener)
                )
            }
            else -> (delegates as Map<Int, DelegateAdapter<out Any>>).getValue(viewType).create(
                parent
            )
        }
    }

    /** Shows these rows in place of the current ones (the filter screens' name for submitList). */
    fun submitItems(items: List<Any>) = submitList(items)

    companion object {
        // Also serves as the single view type returned in availability mode.
        private const val VIEW_TYPE_MODE_AFORMAT = 0
        private const val VIEW_TYPE_MODE_DELEGATES = 1
    }
}
