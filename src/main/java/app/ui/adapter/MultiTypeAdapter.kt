/*
 * Serves several kinds of list rows from one adapter class, where the integer type chosen at
 * construction decides the behaviour for every row. The constructors turn that type into the item
 * class handed to DelegateAdapter. layoutId, areItemsTheSame, areContentsTheSame, createViewHolder
 * and bindViewHolder each switch on the same type. createViewHolder inflates a layout and wraps it
 * in the matching holder, and bindViewHolder casts the item and holder back to those classes,
 * fills the binding and attaches a click action built with the item. Every branch relies on the
 * item class, layout, holder and binding chosen for one type agreeing with each other.
 */
package app.ui.adapter

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.borrowing.BorrowingItem
import app.dashboard.events.ActionRowHolder
import app.dashboard.events.EventsFooterHolder
import app.databinding.BaseAccountInfoBinding
import app.databinding.BaseTextBinding
import app.databinding.DisclosureItemBindingBase
import app.databinding.FrameButtonBinding
import app.databinding.ImageOnlyBinding
import app.databinding.OptionBinding
import app.databinding.SelectableItemBinding
import app.databinding.TextItemBinding
import app.feedback2.FeedbackListItem
import app.filters.CheckBoxFilter
import app.filters.CheckBoxFilterClickListener
import app.filters.CheckBoxFilterViewHolder
import app.filters.FilterLinkClickListener
import app.filters.FilterLinkHolder
import app.filters.FilterLinkItem
import app.locations.detail.LocationDetailAdapter
import app.ui.clicks.ArgumentClickListener
import app.ui.helpers.setOnClickAction
import app.ui.recycler.ClickCallback
import app.ui.recycler.DelegateAdapter
import app.ui.recycler.HeaderClickListener
import app.ui.recycler.HeaderViewHolder
import com.selsanex.surreypl.R
import settings.SettingsAdapter
import settings.SettingsRowClickListener
import settings.SettingsRowHolder

/**
 * Adapter for lists with multiple items
 */

class MultiTypeAdapter private constructor(
    clickCallback: ClickCallback<Any>?,
    val type: Int,
    itemClass: Class<*>
) : DelegateAdapter<Any>(itemClass,clickCallback) {
    /**
     * Row kind codes; the stored type is matched against them in every when below, and a value
     * none of them matches takes that when's else branch.
     */
    companion object {
        const val TYPE_FEEDBACK = 0
        const val TYPE_HEADER = 1
        const val TYPE_FILTER = 2
        const val TYPE_LOCATION_OTHER_DETAILS = 3
        const val TYPE_TODAY_HOURS = 4
        const val TYPE_SUB_LOCATION = 5
        const val TYPE_SETTING_ROWS = 6
        const val TYPE_SECTION_DIVIDER = 7
    }
      
    /**
     * Constructor for rows with a click callback. TYPE_TODAY_HOURS and TYPE_SECTION_DIVIDER have
     * no branch here and would fall to FeedbackListItem through else. The single-argument
     * constructor maps those two kinds to their own item classes.
     */
    constructor(clickCallback: ClickCallback<Any>?, type: Int) : this(
        clickCallback, type, when (type) {
            TYPE_FEEDBACK -> FeedbackListItem::class.java
            TYPE_HEADER -> BorrowingItem.Header::class.java
            TYPE_FILTER -> CheckBoxFilter::class.java
            TYPE_LOCATION_OTHER_DETAILS -> LocationDetailAdapter.ListItem.OtherInformationItem::class.java
            TYPE_SUB_LOCATION -> FilterLinkItem::class.java
            TYPE_SETTING_ROWS -> SettingsAdapter.SettingsItem.RowItemsItem::class.java
            else -> FeedbackListItem::class.java
        }
    )

    /**
     * Constructor without a click callback, so clickCallback is null. Type 7 gives
     * SectionDividerItem and every other value gives TodayHoursItem. For example,
     * MultiTypeAdapter(TYPE_TODAY_HOURS) handles TodayHoursItem rows shown with ActionRowHolder.
     */
    constructor(type: Int) : this(
        null, type, if(type==TYPE_SECTION_DIVIDER)  SectionDividerItem::class.java
            else LocationDetailAdapter.ListItem.TodayHoursItem::class.java
    )

    /**
     * Layout resource per type; each value matches the layout createViewHolder inflates for the
     * same type, with the divider layout for 7 and unknown values.
     */
    override val layoutId: Int
        get() = when (type) {
            TYPE_FEEDBACK -> R.layout.item_link_row
            TYPE_HEADER -> R.layout.item_borrowing_header
            TYPE_FILTER -> R.layout.item_filter_checkbox
            TYPE_LOCATION_OTHER_DETAILS -> R.layout.item_location_other_layout
            TYPE_TODAY_HOURS -> R.layout.item_location_today_hours
            TYPE_SUB_LOCATION -> R.layout.item_filter_link
            TYPE_SETTING_ROWS -> R.layout.item_settings_row_layout
            else -> R.layout.item_section_divider_margins
        }

    /**
     * Decides whether two rows stand for the same entry. Most types compare whole items with
     * equals, while the two location detail types compare only name, so an OtherInformationItem
     * whose other fields change keeps its identity. The casts throw ClassCastException if an item
     * is not of this adapter's class.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (type) {
            TYPE_FEEDBACK -> oldItem as FeedbackListItem == newItem as FeedbackListItem
            TYPE_HEADER -> oldItem as BorrowingItem.Header == newItem as BorrowingItem.Header
            TYPE_FILTER -> oldItem as CheckBoxFilter == newItem as CheckBoxFilter
            TYPE_LOCATION_OTHER_DETAILS -> (oldItem as LocationDetailAdapter.ListItem.OtherInformationItem).name == (newItem as LocationDetailAdapter.ListItem.OtherInformationItem).name
            TYPE_TODAY_HOURS -> (oldItem as LocationDetailAdapter.ListItem.TodayHoursItem).name == (newItem as LocationDetailAdapter.ListItem.TodayHoursItem).name
            TYPE_SUB_LOCATION -> oldItem as FilterLinkItem == newItem as FilterLinkItem
            TYPE_SETTING_ROWS -> oldItem as SettingsAdapter.SettingsItem.RowItemsItem == newItem as SettingsAdapter.SettingsItem.RowItemsItem
            else -> {
                // Divider items carry nothing to compare: once the casts have checked their class,
                // any two dividers count as the same.
                oldItem as SectionDividerItem
                newItem as SectionDividerItem
                true
            }
        }
    }

    /**
     * Decides whether a row's shown data is unchanged. Feedback, header, filter, sub-location and
     * settings rows compare a single field (id, label, itemId or title), so two items that differ
     * elsewhere but share that field count as unchanged. The two location detail types compare
     * whole items with equals.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (type) {
            TYPE_FEEDBACK -> (oldItem as FeedbackListItem).id  == (newItem as FeedbackListItem).id
            TYPE_HEADER -> (oldItem as BorrowingItem.Header).label  == (newItem as BorrowingItem.Header).label
            TYPE_FILTER -> (oldItem as CheckBoxFilter).itemId  == (newItem as CheckBoxFilter).itemId
            TYPE_LOCATION_OTHER_DETAILS -> oldItem as LocationDetailAdapter.ListItem.OtherInformationItem == newItem as LocationDetailAdapter.ListItem.OtherInformationItem
            TYPE_TODAY_HOURS -> oldItem as LocationDetailAdapter.ListItem.TodayHoursItem == newItem as LocationDetailAdapter.ListItem.TodayHoursItem
            TYPE_SUB_LOCATION -> (oldItem as FilterLinkItem).title  == (newItem as FilterLinkItem).title
            TYPE_SETTING_ROWS -> (oldItem as SettingsAdapter.SettingsItem.RowItemsItem).title  == (newItem as SettingsAdapter.SettingsItem.RowItemsItem).title
            else -> {
                oldItem as SectionDividerItem
                newItem as SectionDividerItem
                true
            }
        }
    }

    /**
     * Builds a holder for the adapter's type by inflating its layout through DataBindingUtil with
     * the parent's context. attachToParent is false because the RecyclerView adds the returned
     * holder's view itself.
     */
    override fun createViewHolder(parent: RecyclerView): RecyclerView.ViewHolder {
        return when (type) {
            TYPE_FEEDBACK -> {

                val binding = DataBindingUtil.inflate<DisclosureItemBindingBase>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_link_row,
                    parent,
                    false
                )
                // The holder keeps clickCallback so that LinkRowClickHandler can reach it later
                // through holder.listener.
                LinkRowHolder(binding,clickCallback)
            }

             TYPE_HEADER -> {

                val binding = DataBindingUtil.inflate<SelectableItemBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_borrowing_header,
                    parent,
                    false
                )
                HeaderViewHolder(binding,clickCallback)
            }

            TYPE_FILTER -> {
                val binding = DataBindingUtil.inflate<OptionBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_filter_checkbox,
                    parent,
                    false
                )
                CheckBoxFilterViewHolder(binding,clickCallback)
            }

            TYPE_LOCATION_OTHER_DETAILS  -> {
                val binding = DataBindingUtil.inflate<TextItemBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_location_other_layout,
                    parent,
                    false
                )
                EventsFooterHolder(binding,clickCallback)
            }

            TYPE_SUB_LOCATION->{
                val binding = DataBindingUtil.inflate<BaseTextBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_filter_link,
                parent,
                false
            )
                FilterLinkHolder(binding,clickCallback)
            }

            TYPE_TODAY_HOURS->{
                val binding = DataBindingUtil.inflate<BaseAccountInfoBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_location_today_hours,
                    parent,
                    false
                )
                // Today-hours rows get no callback; this holder takes only the binding, and
                // bindViewHolder sets no click action for them.
                ActionRowHolder(binding)
            }

            TYPE_SETTING_ROWS->{
                val binding = DataBindingUtil.inflate<FrameButtonBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_settings_row_layout,
                    parent,
                    false
                )
                SettingsRowHolder(binding,clickCallback)
            }

            else->{
                val binding = DataBindingUtil.inflate<ImageOnlyBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_section_divider_margins,
                    parent,
                    false
                )
                // Fallback for TYPE_SECTION_DIVIDER and any unknown type, matching the else layout
                // in layoutId.
                SectionDividerHolder(binding)
            }
        }
    }

    /**
     * Fills a holder created by createViewHolder with one item; both casts must match the type's
     * classes or they throw ClassCastException. Click handlers are created anew on every bind with
     * the current item, so a recycled holder reports the item it now shows rather than an earlier
     * one.
     */
    override fun bindViewHolder(item: Any, viewHolder: RecyclerView.ViewHolder) {
        when (type) {

            TYPE_FEEDBACK -> {
                val feedbackItem = item as FeedbackListItem
                val holder = viewHolder as LinkRowHolder
                // Feedback rows write the title straight into the views rather than through a
                // binding variable, and this branch calls no executePendingBindings.
                holder.binding.titleText.text = feedbackItem.title
                holder.binding.run {

                    // The title doubles as the content description, so accessibility services read
                    // the same text that is shown.
                    rowView.contentDescription=feedbackItem.title
                    // On click, the handler passes feedbackItem to holder.listener; nothing
                    // happens when the adapter was built without a callback.
                    setOnClickAction(this.rowView, LinkRowClickHandler(feedbackItem, holder))
                }

            }

            TYPE_HEADER -> {
                val headerItem = item as BorrowingItem.Header
                val holder = viewHolder as HeaderViewHolder
                holder.binding.item = headerItem

                holder.binding.run {
                    setOnClickAction(this.root,
                        HeaderClickListener(headerItem, holder))
                    // Runs the pending binding right away, so the row shows the new header during
                    // this bind rather than on a later frame.
                    executePendingBindings()
                }
            }

            TYPE_FILTER -> {
                val option = item as CheckBoxFilter
                val holder = viewHolder as CheckBoxFilterViewHolder

                holder.binding.run {
                    this.item = option
                    setOnClickAction(this.root,CheckBoxFilterClickListener(option, holder))
                    executePendingBindings()
                }
            }

            TYPE_LOCATION_OTHER_DETAILS -> {
                val locationOtherListData=item as LocationDetailAdapter.ListItem.OtherInformationItem
                val holder = viewHolder as EventsFooterHolder
                holder.binding.run {
                    this.itemModel = locationOtherListData

                    // Unlike the other rows, this one uses the view's own setOnClickListener with
                    // an ArgumentClickListener carrying the holder, the value 1 and the item.
                    this.root.setOnClickListener(ArgumentClickListener(holder, 1, locationOtherListData))
                    executePendingBindings()
                }
            }

            TYPE_TODAY_HOURS -> {
                val todayHoursData=item as LocationDetailAdapter.ListItem.TodayHoursItem
                val holder = viewHolder as ActionRowHolder
                holder.binding.run {
                    // Today-hours rows only display data: the item is bound and no click action is
                    // set.
                    this.item = todayHoursData
                    executePendingBindings()
                }
            }

            TYPE_SUB_LOCATION -> {
                val filtersItem = item as FilterLinkItem
                val holder = viewHolder as FilterLinkHolder
                holder.binding.run {
                    this.item = filtersItem
                    setOnClickAction(this.root,FilterLinkClickListener(filtersItem, holder))

                    executePendingBindings()
                }
            }

            TYPE_SETTING_ROWS -> {
                val filtersItem = item as SettingsAdapter.SettingsItem.RowItemsItem
                val holder = viewHolder as SettingsRowHolder
                holder.binding.run {
                    this.filter = filtersItem
                    setOnClickAction(this.root,SettingsRowClickListener(filtersItem, holder))

                    executePendingBindings()
                }
            }

            else -> {
                // Divider rows bind no data; the casts only confirm the item and holder classes,
                // and they throw if either differs.
                val sectionDivider = item as SectionDividerItem
                val holder = viewHolder as SectionDividerHolder

            }
        }
    }
}
