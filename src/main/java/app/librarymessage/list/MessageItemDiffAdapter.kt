/*
 * Serves two kinds of list row from one delegate class, chosen by a private viewType that the
 * public constructor fixes. createViewHolder inflates the matching layout and builds its holder.
 * bindViewHolder then sets the binding variables and a fresh click listener on that holder. The
 * diff callbacks treat rows with equal ids as the same item and use equals to decide whether the
 * content changed.
 */
package app.librarymessage.list

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.recycler.ClickCallback
import app.ui.recycler.DelegateAdapter
import app.databinding.LibraryMessageListBinding
import app.databinding.TitleSubtitleBinding
import app.filters.ExpandableSectionHeader
import app.filters.ExpandableSectionHeaderClickListener
import app.filters.ExpandableSectionHeaderViewHolder
import app.ui.helpers.setOnClickAction
import com.selsanex.core.datamodels.SystemMessageData
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.librarymessage.list.LibraryMessageListViewModel

// View type 0 shows library messages, any other type shows expandable section headers.
class MessageItemDiffAdapter : DelegateAdapter<Any> {
    /**
     * Set to 0 by the view-model constructor and to 1 by the label constructor; every override
     * switches on it.
     */
    private val viewType: Int
    /**
     * Holds a LibraryMessageListViewModel when viewType is 0 and a String? label otherwise.
     * createViewHolder and bindViewHolder cast it to match, so the two must always be paired this
     * way.
     */
    private val data: Any?

    @Suppress("UNCHECKED_CAST")
    private constructor(viewType: Int, data: Any?, callback: ClickCallback<*>?) : super(if (viewType == 0) SystemMessageData::class.java else ExpandableSectionHeader::class.java, callback as ClickCallback<Any>?) {
        this.viewType = viewType
        this.data = data
    }

    /**
     * The view model goes into data so createViewHolder can give it to each MessageViewHolder, and
     * the relay becomes clickCallback.
     */
    constructor(viewModel: LibraryMessageListViewModel, callback: MessageClickRelay?) : this(0, viewModel, callback)

    /**
     * The label is stored once, so every header row bound by this delegate shows the same title.
     */
    constructor(label: String?, callback: ClickCallback<Any>?) : this(1, label, callback)

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (viewType) {
            0 -> (oldItem as SystemMessageData) == (newItem as SystemMessageData)
            else -> (oldItem as ExpandableSectionHeader) == (newItem as ExpandableSectionHeader)
        }
    }

    /**
     * Two entries with the same id count as one item, so an edited message is treated as an update
     * rather than a removal plus an insertion.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (viewType) {
            0 -> (oldItem as SystemMessageData).id == (newItem as SystemMessageData).id
            else -> (oldItem as ExpandableSectionHeader).id == (newItem as ExpandableSectionHeader).id
        }
    }

    override fun bindViewHolder(item: Any, viewHolder: RecyclerView.ViewHolder) {
        when (viewType) {
            0 -> {
                val systemMessageData = (item as SystemMessageData)
                (viewHolder as MessageViewHolder).binding.apply {
                    systemMessage = systemMessageData
                    // The view model is taken from the holder, which received it from data when it
                    // was created.
                    viewModel = (viewHolder.libraryMessageListViewModel)
                    // A new listener is attached on each bind so that a recycled holder reports
                    // its current message, not a stale one.
                    root.setOnClickAction(
                        MessageItemClickListener(
                            systemMessageData, viewHolder
                        )
                    )
                }.executePendingBindings()
            }
            else -> {
                val itemExpandable = (item as ExpandableSectionHeader)
                // The title comes from the delegate's data, not from the bound header item.
                val title = data as String?
                (viewHolder as ExpandableSectionHeaderViewHolder).binding.apply {
                    imageModel = (itemExpandable)
                    root.setOnClickAction(
                        ExpandableSectionHeaderClickListener(viewHolder, itemExpandable))
                    this.title = (title)
                }.executePendingBindings()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun createViewHolder(parent: RecyclerView): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                // attachToRoot is false because the RecyclerView attaches item views itself.
                val binding: LibraryMessageListBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                            R.layout.item_library_message, parent, false)
                val viewModel = data as LibraryMessageListViewModel
                // The stored ClickCallback<Any> is cast back to the message type; for this view
                // type it is the MessageClickRelay passed in.
                return MessageViewHolder(binding, clickCallback as ClickCallback<SystemMessageData>?, viewModel)
            }
            else -> {
                val binding = DataBindingUtil.inflate<TitleSubtitleBinding>(LayoutInflater.from(parent.context), R.layout.item_expandable_section_header, parent, false)
                return ExpandableSectionHeaderViewHolder(binding, clickCallback as ClickCallback<ExpandableSectionHeader>?)
            }
        }
    }

    /**
     * Must name the same layout that createViewHolder inflates for each view type.
     */
    override val layoutId: Int
        get() = when (viewType) {
            0 -> R.layout.item_library_message
            else -> R.layout.item_expandable_section_header
        }
}
