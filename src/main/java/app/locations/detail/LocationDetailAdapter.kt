/*
 * Builds the row list for a location detail screen from a sealed set of row models and one
 * delegate per model class. The delegates are handed to the multi-type base adapter as a
 * class-to-delegate map. The map is made in the companion before the instance exists, so the
 * delegates get the view model, screen URL, navigator and listener as arguments. Contact and
 * other-information rows pass taps through small handlers to the single ItemListener, and
 * toListItems turns branch section data into other-information rows.
 */
package app.locations.detail

import android.content.Context
import android.text.SpannableString
import app.dashboard.events.EventsLocationDelegate
import app.search.adapters.MultiTypeSearchAdapter
import app.ui.recycler.DelegateAdapter
import app.util.isValidUrl
import com.selsanex.core.datamodels.BranchSections
import com.selsanex.core.datamodels.BranchStatus
import com.selsanex.core.datamodels.DashboardData
import com.selsanex.core.datamodels.InformationItem
import com.selsanex.ui.fragments.mainfragments.locations.locationdetail.LocationDetailFragment
import com.selsanex.ui.fragments.mainfragments.locations.locationdetail.LocationDetailViewModel

class LocationDetailAdapter(
    val locationDetailViewModel: LocationDetailViewModel,
    val context: Context?,
    screenUrl: String?,
    navigator: Navigator?,
    listener: ItemListener?
) :
    MultiTypeSearchAdapter(
        createDelegates(
            locationDetailViewModel,
            screenUrl,
            navigator,
            listener
        )
    ) {

    companion object {
        /**
         * Makes one OtherInformationItem per section entry, in order, and marks it as a link when
         * its url passes isValidUrl; no entries give an empty list.
         */
        fun toListItems(sections: BranchSections): ArrayList<ListItem> {
            val items = arrayListOf<ListItem>()
            (sections.sectionData as List<InformationItem>).forEach {
                items.add(
                    ListItem.OtherInformationItem(
                        it.title,
                        it.url.isValidUrl(),
                        it.url
                    )
                )
            }
            return items
        }

        /**
         * Lives in the companion because its result is a superclass constructor argument, so it
         * cannot touch instance members.
         */
        private fun createDelegates(
            viewModel: LocationDetailViewModel,
            screenUrl: String?,
            navigator: Navigator?,
            listener: ItemListener?
        ): Map<Class<*>, DelegateAdapter<out Any>> {

            // Turns a null screenUrl into a String so the events delegate never receives null.
            val url = screenUrl.orEmpty()

            val closureDelegate = ClosureRow()
            val hoursDelegate = HoursRow()
            val headerDelegate = HeaderRow()
            val planVisitDelegate = PlanVisitRow()
            val noteDelegate = NoteRow()
            val todayHoursDelegate = TodayHoursRow()
            val spacerDelegate = DividerRow()
            // Both click handlers wrap the same listener, so contact taps and information taps
            // reach one callback.
            val otherInformationDelegate =
                OtherInformationRow(OtherInformationHandler(listener))
            val contactDelegate = ContactRow(ContactItemHandler(listener))
            val eventsLocationDelegate =
                EventsLocationDelegate(viewModel, navigator, url)
            // Keys are each delegate's type class; if two delegates shared a type, mapOf would
            // keep only the later pair.
            return mapOf(
                Pair(headerDelegate.type, headerDelegate),
                Pair(closureDelegate.type, closureDelegate),
                Pair(hoursDelegate.type, hoursDelegate),
                Pair(planVisitDelegate.type, planVisitDelegate),
                Pair(noteDelegate.type, noteDelegate),
                Pair(todayHoursDelegate.type, todayHoursDelegate),
                Pair(spacerDelegate.type, spacerDelegate),
                Pair(otherInformationDelegate.type, otherInformationDelegate),
                Pair(contactDelegate.type, contactDelegate),
                Pair(eventsLocationDelegate.type, eventsLocationDelegate)
            )
        }
    }

    var count = 0

    /** The screen's view model, under the name the screen reads it. */
    val viewModel get() = locationDetailViewModel

    /**
     * Row models; because they are data classes, two rows with equal fields compare equal.
     */
    sealed class ListItem {

        data class ClosureItem(
            val name: String,
            val date: String,
            val status: BranchStatus,
            val time: String?
        ) : ListItem()

        data class HoursItem(
            val name: String,
            val time: String,
            val topMargin: Int?,
            val bottomMargin: Int?
        ) :
            ListItem()

        data class TodayHoursItem(
            val name: String,
            val time: String,
            val specialDayTitle: String?,
            val specialDayTime: String?,
            val margin: Int?
        ) : ListItem()

        data class HeaderItem(val title: String) : ListItem()
        data class NoteItem(
            val noteLabel: String,
            val note: String
        ) : ListItem()
        data class PlanVisitItem(
            val title: String,
            val name: String,
            val availabilityStatus: SpannableString,
            val preferredLocationText: String?,
            val isPreferredLocation: Boolean,
            val distance: String?,
            val distanceAccessibilityText: String?,
            val contentDescription: String?
        ) : ListItem()

        data class OtherInformationItem(
            val name: String,
            val isLink: Boolean,
            val url: String?
        ) : ListItem()

        data class ContactItem(
            val label: String,
            val name: String,
            val url: String?
        ) : ListItem()

        data class EventsItem(val dashboardDataModel: DashboardData) : ListItem()


    }

    /**
     * The parameter is nullable, though the handlers shown always pass a row model.
     */
    interface ItemListener {
        fun onItemClicked(item: ListItem?)
    }
}
