/*
 * Handles a tap on an event card in a home carousel. It builds a carousel link-card container and
 * an event description, then sends them as a content-click analytics event together with the dwell
 * time. After that it opens the event details flow with the event id. The view models and
 * preference storage come from the fragment captured at construction.
 */
package com.selsanex.ui.fragments.mainfragments.home

import android.view.View
import com.selsanex.core.datamodels.AnalyticsActionEventOn
import com.selsanex.core.datamodels.AnalyticsLibEvent
import com.selsanex.core.datamodels.AnalyticsUIContainer
import com.selsanex.core.datamodels.EventsData
import com.selsanex.core.datamodels.LibEventRegistrationType
import com.selsanex.core.datamodels.UIComponentType
import com.selsanex.core.datamodels.UIContainerType
import com.selsanex.helpers.Arguments
import com.selsanex.ui.viewhelpers.NavigationFlow
import app.strings.AnalyticsEventFactory
import app.strings.EventStringKey

class EventClickHandler(
    private val holder: HomeFragment.EventViewHolder,
    private val eventsData: EventsData,
    private val homeFragment: HomeFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        val fragment = homeFragment
        val viewModel = fragment.homeViewModel
        val sharedViewModel = fragment.sharedViewModel
        val sharedPreferenceStorage = viewModel.sharedPreferenceStorage

        // Start: when clicking on the Event
        val analyticsAccessibilityLabel =
            eventsData.analyticsTitleAccessibilityLabel?.let { analyticsTitleAccessibilityLabel ->
                when (analyticsTitleAccessibilityLabel) {
                    else -> {
                        viewModel.getSettingString(analyticsTitleAccessibilityLabel)
                    }
                }
            }
        // This uses the same carousel reason and link-card component as a bib card tap.
        val eventUIContainerReason = UIContainerType.CAROUSEL.value
        val eventUIContainer = AnalyticsUIContainer(
            eventUIContainerReason,
            AnalyticsEventFactory.truncate(analyticsAccessibilityLabel),
            UIComponentType.LINK_CARD.value
        )
        // A virtual event is sent with "online" in place of its branch id. An isVirtual value of
        // null counts as not virtual. The registration type comes from the series provider and the
        // waitlist flag, where a null flag is read as false. The cap and registered count become
        // strings, or stay null.
        val eventLibEventInfo = AnalyticsLibEvent(
            eventsData.eventID,
            AnalyticsEventFactory.truncate(eventsData.title),
            if (eventsData.isVirtual == true) "online" else eventsData.branchId,
            AnalyticsEventFactory.truncate(eventsData.seriesTitle),
            eventsData.seriesId,
            LibEventRegistrationType.getType(
                eventsData.seriesRegistrationProvider,
                eventsData.seriesWaitlistEnabled ?: false
            ),
            eventsData.seriesRegistrationCap?.toString(),
            eventsData.numberRegistered?.toString()
        )
        // Both zero and null give "1"; any other engagement time is sent as its string form.
        val dwellTime =
            if (sharedViewModel.engagementTime() != 0L && sharedViewModel.engagementTime() != null) {
                sharedViewModel.engagementTime().toString()
            } else {
                "1"
            }
        // The bib-info and metadata slots are null because this event targets a library event.
        sharedViewModel.sendAnalyticsActionEvent(
            AnalyticsEventFactory.buildContentClickEvent(
                AnalyticsActionEventOn.EVENT,
                sharedViewModel.analyticsProduct.value,
                sharedViewModel.analyticsOrganization.value,
                eventUIContainer,
                null,
                eventLibEventInfo,
                null,
                sharedPreferenceStorage,
                dwellTime
            )
        )
        // End: when clicking on the Event

        // Sending user to the event details
        val navigationFlow = NavigationFlow.EVENTS
        // The events title key is used for the details flow as well as for the events list.
        val title = EventStringKey.EVENTS_TITLE.key
        // A missing event id is sent as an empty one, as bib ids are.
        homeFragment.navigateWithArguments(
            navigationFlow,
            title,
            Arguments(
                hashMapOf(
                    "eventId" to eventsData.eventID.orEmpty()
                )
            )
        )
    }
}
