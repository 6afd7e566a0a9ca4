/*
 * Serves one of ten item kinds, 0 to 9, to a delegating RecyclerView adapter, picked by the
 * integer kind fixed at construction. For each kind it chooses five things: the model class handed
 * to DelegateAdapter, the layout id, the binding and view holder to inflate, the diff rules and
 * the bind logic. All five when-blocks must agree for a given kind. The constructor taking a
 * callback covers the kinds whose holders accept one, and the callback-free constructor covers
 * display-only kinds. Each bind sets the model on the binding, wires any click action, then
 * flushes the binding.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.events.DataRowHolder
import app.dashboard.events.DetailRowHolder
import app.dashboard.events.FooterRowHolder
import app.dashboard.events.RowClickListener
import app.dashboard.events.TitleRowHolder
import app.databinding.BaseTitleImageBinding
import app.databinding.ExpandableListBinding
import app.databinding.FilterOptionBinding
import app.databinding.ImageButtonBinding
import app.databinding.ItemDetailBinding as ItemSavedSearchLayoutBinding
import app.databinding.AvatarTextBinding as ItemSettingsUserCardLayoutBinding
import app.databinding.ItemLabelBinding as ItemSubsectionHeaderBinding
import app.databinding.SingleViewModelBinding
import app.databinding.TextListItemBinding
import app.databinding.TwoTextBinding
import app.feedback2.FeedbackSectionHeader
import app.filters.SubsectionHeader
import app.filters.SubsectionHeaderViewHolder
import app.filters.ui.FilterCapsuleViewHolder
import app.filters.ui.ImageActionHandler
import app.filters.ui.RemoveClickAction
import app.locations.detail.LocationDetailAdapter.ListItem
import app.savedsearch.SavedSearchesAdapter.Item.SearchItem as SavedSearchItemModel
import app.savedsearch.SearchItemViewHolder as SavedSearchViewHolder
import app.ui.recycler.ClickCallback
import app.ui.recycler.DelegateAdapter
import app.ui.helpers.setOnClickAction
import app.util.StringUtils
import app.webcontent.WebContentCardList.CardItem
import app.webcontent.ui.CardClickAction
import app.webcontent.ui.WebContentViewHolder
import com.selsanex.surreypl.R
import com.bumptech.glide.Glide
import settings.SettingsAdapter.SettingsItem
import settings.ui.AvatarLoadListener
import settings.ui.UserCardClickAction
import settings.ui.UserCardViewHolder

/**
 * Extends DelegateAdapter over Any, so every override casts its arguments to the class for its
 * kind and throws ClassCastException if handed another type.
 */
class CheckoutListAdapter : DelegateAdapter<Any> {
    // Selects the item type, layout and view holder this adapter handles
    val kind: Int

    /**
     * Maps kinds 6 to 9 to their models and any other kind, including 2, to ContactItem. The
     * callback is cast unchecked to ClickCallback<Any>, and a null callback stays null.
     */
    constructor(callback: ClickCallback<*>?, kind: Int) : super(
        modelClass = when (kind) {
            6 -> ImageActionHandler::class.java
            7 -> SavedSearchItemModel::class.java
            8 -> SettingsItem.UserCardItem::class.java
            9 -> CardItem.Card::class.java
            else -> ListItem.ContactItem::class.java
        },
        clickCallback = callback as ClickCallback<Any>?
    ) {
        // There is no primary constructor, so each secondary constructor must assign this val once
        // itself; the when-blocks in super(...) read the parameter, not this property.
        this.kind = kind
    }

    /**
     * Maps kinds 1, 3, 4 and 5 to their models and any other kind, such as 0, to
     * FeedbackSectionHeader. No callback is passed, so holders that accept one receive null.
     */
    constructor(kind: Int) : super(
        modelClass = when (kind) {
            1 -> SubsectionHeader::class.java
            3 -> ListItem.HoursItem::class.java
            4 -> ListItem.NoteItem::class.java
            5 -> ListItem.HeaderItem::class.java
            else -> FeedbackSectionHeader::class.java
        },
        clickCallback = null
    ) {
        this.kind = kind
    }

    /** The feedback section header (kind 0), as the feedback list builds it. */
    constructor() : this(0)

    /**
     * Must name the layout matching the binding that createViewHolder inflates for the same kind;
     * kind 9 and any unlisted kind fall to the web content layout.
     */
    override val layoutId: Int
        get() = when (kind) {
            0 -> R.layout.item_feedback_header
            6 -> R.layout.item_filter_capsule
            2 -> R.layout.item_location_contact
            4 -> R.layout.item_location_note
            5 -> R.layout.item_location_detail_heading
            3 -> R.layout.item_location_hours
            7 -> R.layout.item_saved_search_layout
            8 -> R.layout.item_settings_user_card_layout
            1 -> R.layout.item_subsection_header
            else -> R.layout.item_web_content
        }

    /**
     * Inflates with attachToParent false because RecyclerView attaches the holder's view itself.
     */
    override fun createViewHolder(parent: RecyclerView) : RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Read once and passed to the holders for kinds 6, 2, 7, 8 and the default; it is null
        // when the adapter was built through the callback-free constructor.
        val callback = clickCallback
        return when (kind) {
            0 -> BindingViewHolder(SingleViewModelBinding.inflate(inflater, parent, false))
            6 -> FilterCapsuleViewHolder(ImageButtonBinding.inflate(inflater, parent, false), callback)
            2 -> DataRowHolder(TwoTextBinding.inflate(inflater, parent, false), callback)
            4 -> FooterRowHolder(TextListItemBinding.inflate(inflater, parent, false))
            5 -> TitleRowHolder(FilterOptionBinding.inflate(inflater, parent, false))
            3 -> DetailRowHolder(ExpandableListBinding.inflate(inflater, parent, false))
            7 -> {
                SavedSearchViewHolder(ItemSavedSearchLayoutBinding.inflate(inflater, parent, false), callback)
            }
            8 -> UserCardViewHolder(ItemSettingsUserCardLayoutBinding.inflate(inflater, parent, false), callback)
            1 -> SubsectionHeaderViewHolder(ItemSubsectionHeaderBinding.inflate(inflater, parent, false))
            else -> WebContentViewHolder(BaseTitleImageBinding.inflate(inflater, parent, false), callback)
        }
    }

    /**
     * Decides whether two items are the same entry. Kinds 2, 3, 4, 5 and 7 compare one key field
     * (name, note, title or saved-search name), and the rest compare whole items with ==. Example:
     * two ContactItem values both named "Reception" count as one entry, so a change to any other
     * field is treated as an update rather than a removal plus an insertion.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any) : Boolean {
        return when (kind) {
            0 -> {
                // The bare casts smart-cast both values for the comparison below and throw
                // ClassCastException on any other type; the same pattern repeats in every branch.
                oldItem as FeedbackSectionHeader
                newItem as FeedbackSectionHeader
                oldItem == newItem
            }
            6 -> (oldItem as ImageActionHandler) == (newItem as ImageActionHandler)
            2 -> {
                oldItem as ListItem.ContactItem
                newItem as ListItem.ContactItem
                oldItem.name == newItem.name
            }
            4 -> {
                oldItem as ListItem.NoteItem
                newItem as ListItem.NoteItem
                oldItem.note == newItem.note
            }
            5 -> {
                oldItem as ListItem.HeaderItem
                newItem as ListItem.HeaderItem
                oldItem.title == newItem.title
            }
            3 -> {
                oldItem as ListItem.HoursItem
                newItem as ListItem.HoursItem
                oldItem.name == newItem.name
            }
            7 -> {
                oldItem as SavedSearchItemModel
                newItem as SavedSearchItemModel
                oldItem.savedSearch.name == newItem.savedSearch.name
            }
            8 -> {
                oldItem as SettingsItem.UserCardItem
                newItem as SettingsItem.UserCardItem
                oldItem == newItem
            }
            1 -> {
                oldItem as SubsectionHeader
                newItem as SubsectionHeader
                oldItem == newItem
            }
            else -> {
                oldItem as CardItem.Card
                newItem as CardItem.Card
                oldItem == newItem
            }
        }
    }

    /**
     * Decides whether a matched entry needs rebinding, roughly mirroring the identity rules above.
     * Kinds keyed by one field there compare whole items with == here. Kinds 0, 6, 8, 1 and the
     * default compare a single field here: id, label, userCard or title.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any) : Boolean {
        return when (kind) {
            0 -> {
                oldItem as FeedbackSectionHeader
                newItem as FeedbackSectionHeader
                oldItem.id == newItem.id
            }
            6 -> {
                oldItem as ImageActionHandler
                newItem as ImageActionHandler
                // Two handlers already judged the same item by == are checked again by label
                // alone.
                oldItem.label == newItem.label
            }
            2 -> {
                oldItem as ListItem.ContactItem
                newItem as ListItem.ContactItem
                oldItem == newItem
            }
            4 -> {
                oldItem as ListItem.NoteItem
                newItem as ListItem.NoteItem
                oldItem == newItem
            }
            5 -> {
                oldItem as ListItem.HeaderItem
                newItem as ListItem.HeaderItem
                oldItem == newItem
            }
            3 -> {
                oldItem as ListItem.HoursItem
                newItem as ListItem.HoursItem
                oldItem == newItem
            }
            7 -> {
                oldItem as SavedSearchItemModel
                newItem as SavedSearchItemModel
                oldItem == newItem
            }
            8 -> {
                oldItem as SettingsItem.UserCardItem
                newItem as SettingsItem.UserCardItem
                oldItem.userCard == newItem.userCard
            }
            1 -> {
                oldItem as SubsectionHeader
                newItem as SubsectionHeader
                oldItem.id == newItem.id
            }
            else -> {
                oldItem as CardItem.Card
                newItem as CardItem.Card
                oldItem.title == newItem.title
            }
        }
    }

    /**
     * Sets the model and click actions on every call because a recycled holder still carries the
     * previous item's model and listeners. executePendingBindings then applies the binding at
     * once, so the view is correct before it is measured and drawn.
     */
    override fun bindViewHolder(item: Any, viewHolder: RecyclerView.ViewHolder) {
        when (kind) {
            0 -> {
                val feedback = item as FeedbackSectionHeader
                val holder = viewHolder as BindingViewHolder
                holder.binding.viewModel = feedback
                holder.binding.executePendingBindings()
            }
            6 -> {
                val capsule = item as ImageActionHandler
                val holder = viewHolder as FilterCapsuleViewHolder
                holder.binding.actionHandler = capsule
                // A fresh remove action is built per bind with the current capsule and holder, so
                // it never refers to an item the holder showed earlier.
                holder.binding.closeButton.setOnClickAction(RemoveClickAction(item = capsule, holder = holder))
                holder.binding.executePendingBindings()
            }
            2 -> {
                val contact = item as ListItem.ContactItem
                val holder = viewHolder as DataRowHolder
                holder.binding.model = contact
                // Uses the same listener class as kind 7, but passes 0 where kind 7 passes 1.
                holder.binding.root.setOnClickListener(RowClickListener(holder, contact, 0))
                holder.binding.executePendingBindings()
            }
            4 -> {
                val note = item as ListItem.NoteItem
                val holder = viewHolder as FooterRowHolder
                holder.binding.viewModel = note
                holder.binding.executePendingBindings()
            }
            5 -> {
                val header = item as ListItem.HeaderItem
                val holder = viewHolder as TitleRowHolder
                holder.binding.option = header
                holder.binding.executePendingBindings()
            }
            3 -> {
                val hours = item as ListItem.HoursItem
                val holder = viewHolder as DetailRowHolder
                holder.binding.selectedItem = hours
                holder.binding.executePendingBindings()
            }
            7 -> {
                val model = item as SavedSearchItemModel
                val holder = viewHolder as SavedSearchViewHolder
                holder.binding.item = model
                holder.binding.root.setOnClickListener(RowClickListener(holder, model, 1))
                holder.binding.executePendingBindings()
            }
            8 -> {
                val cardItem = item as SettingsItem.UserCardItem
                val holder = viewHolder as UserCardViewHolder
                val userCard = cardItem.userCard
                holder.binding.item = userCard
                // Only an avatar URL that StringUtils.hasText accepts is loaded. Glide loads it
                // into avatarView and reports to AvatarLoadListener, which receives the whole
                // binding.
                if (StringUtils.hasText(userCard.avatarUrl)) {
                    // Glide.with ties the request to the lifecycle of the view's context.
                    Glide.with(holder.binding.root.context).load(userCard.avatarUrl)
                        .listener(AvatarLoadListener(holder.binding))
                        .into(holder.binding.avatarView)
                } else {
                    // GONE frees the avatar's space so the name view shown next takes its place.
                    holder.binding.avatarView.visibility = View.GONE
                    holder.binding.nameView.visibility = View.VISIBLE
                }
                // The action receives the whole settings item, not just userCard, together with
                // the holder.
                holder.binding.root.setOnClickAction(UserCardClickAction(item = cardItem, holder = holder))
                holder.binding.executePendingBindings()
            }
            1 -> {
                val subsection = item as SubsectionHeader
                val holder = viewHolder as SubsectionHeaderViewHolder
                holder.binding.item = subsection
                holder.binding.executePendingBindings()
            }
            else -> {
                // Reached for kind 9 and for any kind not listed, so a kind outside 0 to 9 binds
                // as a web content card.
                val cardItem = item as CardItem.Card
                val holder = viewHolder as WebContentViewHolder
                holder.binding.item = cardItem
                holder.binding.root.setOnClickAction(CardClickAction(item = cardItem, holder = holder))
                holder.binding.executePendingBindings()
            }
        }
    }
}
