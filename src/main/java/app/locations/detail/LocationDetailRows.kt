package app.locations.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.filters.DividerItem
import app.locations.detail.LocationDetailAdapter.ListItem
import app.ui.recycler.ClickCallback
import app.ui.recycler.DelegateAdapter
import com.selsanex.core.datamodels.BranchStatus
import com.selsanex.surreypl.R

/** Called to open a web page of the branch: the page, its title key and its arguments. */
typealias Navigator = (com.selsanex.ui.viewhelpers.NavigationFlow, String, com.selsanex.helpers.Arguments?) -> Unit

/** A row holder over an inflated layout; the rows below find their views in it. */
class LocationDetailRowHolder(parent: RecyclerView, layoutId: Int) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

/**
 * One row kind of the branch detail list. Rows are data classes (the divider an object), so two
 * rows are the same row when they are equal. The adapter keys its rows by [type], the model class.
 */
abstract class LocationDetailRow<T : Any>(modelClass: Class<T>, clickCallback: ClickCallback<in T>? = null) :
    DelegateAdapter<T>(modelClass, clickCallback) {

    val type: Class<*> get() = modelClass

    override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem

    override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem

    override fun createViewHolder(parent: RecyclerView): RecyclerView.ViewHolder = LocationDetailRowHolder(parent, layoutId)

    override fun bindViewHolder(item: T, viewHolder: RecyclerView.ViewHolder) = bind(item, viewHolder.itemView)

    abstract fun bind(item: T, view: View)

    /** Sets the text of the view with this id, hiding the view when there is none. */
    protected fun View.text(id: Int, value: CharSequence?) = requireViewById<TextView>(id).let {
        it.text = value
        it.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** Sets the row's top and bottom margins from dimension resources (none for null). */
    protected fun View.margins(top: Int?, bottom: Int?) {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.topMargin = top?.let { resources.getDimensionPixelSize(it) } ?: 0
            params.bottomMargin = bottom?.let { resources.getDimensionPixelSize(it) } ?: 0
            layoutParams = params
        }
    }
}

class HeaderRow : LocationDetailRow<ListItem.HeaderItem>(ListItem.HeaderItem::class.java) {
    override val layoutId = R.layout.item_location_detail_heading
    override fun bind(item: ListItem.HeaderItem, view: View) = view.text(R.id.optionLabel, item.title)
}

class DividerRow : LocationDetailRow<DividerItem>(DividerItem::class.java) {
    override val layoutId = R.layout.item_section_divider
    override fun bind(item: DividerItem, view: View) = Unit
}

/** The branch's header: the plan-a-visit label, name, open/closed status, preferred mark and distance. */
class PlanVisitRow : LocationDetailRow<ListItem.PlanVisitItem>(ListItem.PlanVisitItem::class.java) {
    override val layoutId = R.layout.item_location_plan_visit_header
    override fun bind(item: ListItem.PlanVisitItem, view: View) {
        view.text(R.id.labelView, item.title)
        view.text(R.id.nameView, item.name)
        view.text(R.id.subtitleView, item.availabilityStatus)
        view.text(R.id.titleView, item.preferredLocationText.takeIf { item.isPreferredLocation })
        view.text(R.id.detailView, item.distance)
        view.requireViewById<View>(R.id.detailView).contentDescription = item.distanceAccessibilityText
        view.contentDescription = item.contentDescription
    }
}

class NoteRow : LocationDetailRow<ListItem.NoteItem>(ListItem.NoteItem::class.java) {
    override val layoutId = R.layout.item_location_note
    override fun bind(item: ListItem.NoteItem, view: View) {
        view.text(R.id.titleText, item.noteLabel)
        view.text(R.id.contentText, item.note)
    }
}

/** Today's hours, with the special period that changes them, if any. */
class TodayHoursRow : LocationDetailRow<ListItem.TodayHoursItem>(ListItem.TodayHoursItem::class.java) {
    override val layoutId = R.layout.item_location_today_hours
    override fun bind(item: ListItem.TodayHoursItem, view: View) {
        view.text(R.id.bound_1, item.name)
        view.text(R.id.textView4, item.time)
        view.text(R.id.textView3, item.specialDayTitle)
        view.text(R.id.textView2, item.specialDayTime)
        view.margins(null, item.margin)
    }
}

class HoursRow : LocationDetailRow<ListItem.HoursItem>(ListItem.HoursItem::class.java) {
    override val layoutId = R.layout.item_location_hours
    override fun bind(item: ListItem.HoursItem, view: View) {
        view.text(R.id.labelView, item.name)
        view.text(R.id.valueView, item.time)
        view.margins(item.topMargin, item.bottomMargin)
    }
}

/** A closure: its date, its name and its status, in the closed or the open text style. */
class ClosureRow : LocationDetailRow<ListItem.ClosureItem>(ListItem.ClosureItem::class.java) {
    override val layoutId = R.layout.item_location_closures
    override fun bind(item: ListItem.ClosureItem, view: View) {
        view.text(R.id.firstTextView, item.date)
        view.text(R.id.secondTextView, item.name)
        view.text(R.id.thirdTextView, item.time)
        view.requireViewById<TextView>(R.id.thirdTextView).setTextAppearance(
            if (item.status == BranchStatus.CLOSED) R.style.TextAppearance_App_Body1_Semibold_Closed
            else R.style.TextAppearance_App_Body1_Semibold_Open
        )
    }
}

/** A way to reach the branch (address, phone, mail); a tap hands the row to the callback. */
class ContactRow(clickCallback: ClickCallback<ListItem.ContactItem>?) :
    LocationDetailRow<ListItem.ContactItem>(ListItem.ContactItem::class.java, clickCallback) {
    override val layoutId = R.layout.item_location_contact
    override fun bind(item: ListItem.ContactItem, view: View) {
        view.text(R.id.subtitleText, item.label)
        view.text(R.id.titleText, item.name)
        view.setOnClickListener { clickCallback?.onClick(item) }
    }
}

/** A facility or feature; only one with a link can be tapped. */
class OtherInformationRow(clickCallback: ClickCallback<ListItem.OtherInformationItem>?) :
    LocationDetailRow<ListItem.OtherInformationItem>(ListItem.OtherInformationItem::class.java, clickCallback) {
    override val layoutId = R.layout.item_location_other_layout
    override fun bind(item: ListItem.OtherInformationItem, view: View) {
        view.text(R.id.labelText, item.name)
        if (item.isLink) view.setOnClickListener { clickCallback?.onClick(item) } else view.setOnClickListener(null)
        view.isClickable = item.isLink
    }
}
