/*
 * Renders one events section of a branch's detail list: a "view all" link that opens the location
 * flow, and a horizontal list of event cards. bindViewHolder casts each section item to EventsItem
 * and reads its dashboard model. On the first bind of a section holder it gives the nested
 * RecyclerView an EventRowAdapter, and on later binds it refills that adapter. The adapter builds
 * its rows through the inner EventRowHolder, which uses the delegate's strings and navigator to
 * fill each card, style its status tag and open the event on tap. The top-level factory wraps a
 * navigator that may be null into the non-null lambda this class takes.
 */
package app.dashboard.events

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BindableAdapter
import app.ui.recycler.DelegateAdapter
import app.barcode.NavigationHelper
import com.selsanex.ui.fragments.mainfragments.home.eventCardHeight
import app.databinding.EventsLocationSectionLayoutBinding
import app.localization.LocalizedStrings
import app.locations.detail.LocationDetailAdapter
import app.locations.detail.Navigator
import app.strings.CommonStringKey
import app.strings.EventStringKey
import app.strings.HomeKey
import app.strings.TimingLabelKey
import app.ui.helpers.setOnClickAction
import app.ui.helpers.setTextWithDescription
import com.selsanex.core.datamodels.EventEntityDataModel
import com.selsanex.core.datamodels.EventStatus
import com.selsanex.core.datamodels.EventsData
import com.selsanex.helpers.Arguments
import com.selsanex.surreypl.R
import com.selsanex.ui.viewhelpers.FrameLayoutButton
import com.selsanex.ui.viewhelpers.NavigationFlow

/** The branch list hands its navigator, which may be null: then the taps open nothing. */
fun EventsLocationDelegate(stringDataSource: LocalizedStrings, navigator: Navigator?, title: String): EventsLocationDelegate =
    EventsLocationDelegate(stringDataSource, { flow: NavigationFlow, key: String, arguments: Arguments ->
        navigator?.invoke(flow, key, arguments)
    }, title)

/**
 * Items arrive as Any and are cast without checks to EventsItem, so this delegate must only be
 * handed items of the model class it registers. Any other item throws a ClassCastException. When
 * the class is built through the factory, the locationId field holds the factory's title argument.
 */
class EventsLocationDelegate(
    private val stringDataSource: LocalizedStrings,
    @JvmField val navigator: (NavigationFlow, String, Arguments) -> Unit,
    @JvmField val locationId: String
) : DelegateAdapter<Any>(LocationDetailAdapter.ListItem.EventsItem::class.java, null) {
    /**
     * The adapter most recently created for a section; each section's list refills its own
     * adapter after that.
     */
    private var adapter: EventRowAdapter? = null
    // Section layout resource; by view binding naming it is the same layout that createViewHolder
    // inflates through EventsLocationSectionLayoutBinding.
    override val layoutId = R.layout.events_location_section_layout

    /** The branch list keys its delegates by the model class. */
    val type: Class<*> get() = modelClass
    // Two section items count as the same only when their dashboard models are equal, and
    // areContentsTheSame applies that same test.
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        (oldItem as LocationDetailAdapter.ListItem.EventsItem).dashboardDataModel == (newItem as LocationDetailAdapter.ListItem.EventsItem).dashboardDataModel

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as LocationDetailAdapter.ListItem.EventsItem).dashboardDataModel == (newItem as LocationDetailAdapter.ListItem.EventsItem).dashboardDataModel
    }

    // Section holders are reused, so each bind sets the click listener again and either creates
    // the nested list's adapter or refills the existing one.
    override fun bindViewHolder(
        item: Any,
        holder: RecyclerView.ViewHolder
    ) {
        val eventsItem = item as LocationDetailAdapter.ListItem.EventsItem
        val viewHolder = holder as EventsSectionHolder
        val horizontalRecyclerModel = eventsItem.dashboardDataModel
        val binding = viewHolder.binding
        with(binding) {
            // The visible label and the second text passed to setTextWithDescription come from two
            // different string keys.
            viewMoreTextView.setTextWithDescription(
                stringDataSource.getString(
                    CommonStringKey.VIEW_ALL.key
                ),
                stringDataSource.getString(TimingLabelKey.BRANCH_VIEW_ALL_EVENTS.key)
            )
            // The tap opens the LOCATIONS flow keyed by locationId, with an empty argument map.
            viewMoreTextView.setOnClickListener {
                navigator.invoke(
                    NavigationFlow.LOCATIONS,
                    locationId,
                    Arguments(hashMapOf())
                )
            }
            // When the list is empty, or is not a List, the nested RecyclerView keeps whatever
            // adapter and items it already had. The as? cast checks only that the value is a List,
            // because element types are erased. Each element is cast to EventsData later, in
            // EventRowHolder.bind.
            if (horizontalRecyclerModel.list.isNotEmpty()) {
                (horizontalRecyclerModel.list as? List<EventEntityDataModel>)?.let { events ->
                    recyclerView
                        .apply {
                            if (adapter != null) {
                                (adapter as? EventRowAdapter)?.updateItems(events)
                            } else {
                                // The layout manager must be set before the adapter for the cards
                                // to scroll sideways. It is set only once per RecyclerView,
                                // because later binds take the updateItems branch.
                                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                                // This overwrites the field whenever a new section's list gets its
                                // first adapter.
                                this@EventsLocationDelegate.adapter = EventRowAdapter(events, this@EventsLocationDelegate)
                                // A null item animator turns off RecyclerView's add, remove and
                                // change animations when updateItems refills the rows.
                                itemAnimator = null
                                adapter = this@EventsLocationDelegate.adapter
                            }
                        }
                }
            }
        }
    }

    // Inflates the section binding without attaching it to the parent, leaving RecyclerView to add
    // the view.
    override fun createViewHolder(parent: RecyclerView): RecyclerView.ViewHolder {
        return EventsSectionHolder(
            EventsLocationSectionLayoutBinding.inflate
                (LayoutInflater.from(parent.context), parent, false)
        )
    }

    inner class EventsSectionHolder(val binding: EventsLocationSectionLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    // Implements BindableHolder so that BindableAdapter calls bind with each list item. Being
    // inner, it uses the delegate's stringDataSource and navigator.
    inner class EventRowHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        BindableAdapter.BindableHolder<Any?> {
        // Views already looked up, by id
        val viewCache = LinkedHashMap<Int, View>()

        /**
         * Each item is cast without checks to EventsData, so the list handed to EventRowAdapter
         * must hold that type.
         */
        override fun bind(item: Any?) {
            val horizontalRecyclerModel = item as EventsData
            // The content layout's height is set from eventCardHeight, which receives the title,
            // subtitle and full-date views. The result is written straight into the existing
            // layout params object.
            val params = find<ConstraintLayout>(R.id.contentLayout).layoutParams
            eventCardHeight(
                itemView.context,
                find(R.id.eventTitleTextView),
                find(R.id.eventSubTitleTextView),
                find(R.id.eventFullDateTextView)
            ).let {
                params.height = it
            }
            find<TextView>(R.id.eventTitleTextView).setTextWithDescription(
                horizontalRecyclerModel.title,
                null
            )
            find<TextView>(R.id.eventSubTitleTextView).setTextWithDescription(
                horizontalRecyclerModel.branchName,
                null
            )
            find<TextView>(R.id.eventDayTextView).setTextWithDescription(
                horizontalRecyclerModel.day,
                null
            )
            find<TextView>(R.id.eventMonthTextView).setTextWithDescription(
                horizontalRecyclerModel.month,
                null
            )
            find<TextView>(R.id.eventFullDateTextView).setTextWithDescription(
                horizontalRecyclerModel.eventDuration,
                null
            )
            find<TextView>(R.id.eventTag).apply {
                // A null flag counts as false, so the tag shows only when featured or cancelled is
                // exactly true.
                val tagVisibility =
                    horizontalRecyclerModel.isFeatured == true || horizontalRecyclerModel.isCancelled == true
                visibility = if (tagVisibility) View.VISIBLE else View.GONE
                // The tag's background must be a GradientDrawable; any other drawable makes this
                // cast throw. The 3f radius is in pixels.
                val roundedCorner = background as GradientDrawable
                roundedCorner.cornerRadius = 3f
                background = roundedCorner
                // Text and colours follow getEventStatus, not the two flags above. For any status
                // other than CANCELLED or FEATURED, the tag keeps the text and colours from the
                // row's previous bind.
                when (NavigationHelper.getEventStatus(horizontalRecyclerModel)) {
                    EventStatus.CANCELLED -> {
                        this.setTextWithDescription(
                            stringDataSource.getString
                                (HomeKey.CANCELLED_TITLE.key), null
                        )
                        backgroundTintList =
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    itemView.context, R.color.colorLightRed
                                )
                            )
                        setTextColor(
                            ContextCompat.getColor(
                                itemView.context, R.color.colorGenericDarkRed
                            )
                        )
                    }
                    // A featured tag gets white text on a charcoal tint, and a cancelled tag gets
                    // dark red text on a light red tint.
                    EventStatus.FEATURED -> {
                        this.setTextWithDescription(
                            stringDataSource.getString(HomeKey.FEATURED_TITLE.key), null
                        )
                        backgroundTintList =
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    itemView.context, R.color.colorGenericCharcoal
                                )
                            )
                        setTextColor(ContextCompat.getColor(itemView.context, R.color.colorGenericWhite))
                    }
                    else -> {
                        // do nothing
                    }
                }
            }
            // A tap opens the EVENTS flow under the events-title key. The eventId argument is an
            // empty string when the model's id is null.
            find<FrameLayoutButton>(R.id.eventMainLayout).setOnClickAction {
                navigator.invoke(
                    NavigationFlow.EVENTS,
                    EventStringKey.EVENTS_TITLE.key,
                    Arguments(hashMapOf("eventId" to horizontalRecyclerModel.eventID.orEmpty()))
                )
            }
            // The card's accessibility text is built by NavigationHelper from the whole event
            // model, not from the individual text views.
            find<FrameLayoutButton>(R.id.eventMainLayout).contentDescription =
                NavigationHelper.getContentDescription(horizontalRecyclerModel, stringDataSource)
        }

        /**
         * Looks up a view once per id and serves it from viewCache afterwards. The cast to T is
         * unchecked, so the caller's type argument must match the view's real class.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T : View> find(id: Int): T {
            var view = viewCache[id]
            if (view == null) {
                view = itemView.findViewById<View>(id)
                // Ids that findViewById cannot find are not stored, so they are searched again on
                // every call.
                if (view != null) {
                    viewCache[id] = view
                }
            }
            return view as T
        }
    }
}
