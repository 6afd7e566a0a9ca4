/*
 * Handles a tap on a bib card in a home carousel. It first resolves an accessibility label for the
 * carousel, then builds and sends a content-click analytics event. The event describes the
 * carousel container, the bib's brief info and availability, a metadata category and the dwell
 * time. Only after the event is sent does it open the bib details flow from the home presenter,
 * passing the bib id. The view model, shared view model and preference storage are all read from
 * the fragment captured at construction.
 */
package com.selsanex.ui.fragments.mainfragments.home

import android.view.View
import com.selsanex.core.datamodels.AnalyticsActionEventOn
import com.selsanex.core.datamodels.AnalyticsBibInfo
import com.selsanex.core.datamodels.AnalyticsMetadata
import com.selsanex.core.datamodels.AnalyticsUIContainer
import com.selsanex.core.datamodels.BibsData
import com.selsanex.core.datamodels.MetadataCategoryType
import com.selsanex.core.datamodels.UIComponentType
import com.selsanex.core.datamodels.UIContainerType
import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.ui.viewhelpers.NavigationFlow
import app.barcode.NavigationHelper
import app.navigation.AppSwitcherHelper
import app.strings.AnalyticsEventFactory
import app.strings.BibStringKey
import app.strings.HomeKey

class BibClickHandler(
    private val holder: HomeFragment.BibViewHolder,
    private val bibsData: BibsData,
    private val homeFragment: HomeFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        val fragment = homeFragment
        val viewModel = fragment.homeViewModel
        val sharedViewModel = fragment.sharedViewModel
        val sharedPreferenceStorage = viewModel.sharedPreferenceStorage

        // The result is null when the bib has no label. The for-later shelf key is looked up
        // directly as a setting string. Any other value is treated as a format name and put into
        // the format title template.
        val analyticsAccessibilityLabel =
            bibsData.analyticsTitleAccessibilityLabel?.let { analyticsTitleAccessibilityLabel ->
                when (analyticsTitleAccessibilityLabel) {
                    HomeKey.HOME_FOR_LATER_SHELF_ACCESSIBILITY_LABEL.key -> {
                        viewModel.getSettingString(analyticsTitleAccessibilityLabel)
                    }
                    else -> {
                        val key = HomeKey.HOME_FORMAT_TITLE_ACCESSIBILITY_LABEL.key
                        val placeholders = hashMapOf("format" to analyticsTitleAccessibilityLabel)
                        val template = viewModel.getSettingString(key)
                        // Wrap each key in parentheses
                        val replacements = placeholders.mapKeys { "(${it.key})" }
                        // Each token is replaced wherever it occurs in the template. For example,
                        // the template "(format) titles" with the label "eBook" gives "eBook
                        // titles". A template without the token comes back unchanged.
                        replacements.entries.fold(template) { text, (token, value) -> text.replace(token, value) }
                    }
                }
            }

        // Start: when clicking on the Bib
        val eventUIContainerReason = UIContainerType.CAROUSEL.value
        // The container is made of the carousel reason, the truncated label (null when no label
        // was found) and the link-card component type.
        val eventUIContainer = AnalyticsUIContainer(
            eventUIContainerReason,
            AnalyticsEventFactory.truncate(analyticsAccessibilityLabel),
            UIComponentType.LINK_CARD.value
        )
        // Both copy counts are null when availability is missing, and they are sent as strings.
        val heldCopies = bibsData.availability?.heldCopies
        val totalCopies = bibsData.availability?.totalCopies
        val audiences = bibsData.briefInfo?.audiencesString
        val metadataId = bibsData.briefInfo?.metadataId
        // The metadata id is passed as it is. The group key, status, audiences, format, content
        // type and provider each go through truncate.
        val eventBibInfo = AnalyticsBibInfo(
            metadataId,
            AnalyticsEventFactory.truncate(bibsData.briefInfo?.groupKey),
            AnalyticsEventFactory.truncate(bibsData.availability?.localisedStatus),
            heldCopies?.toString(),
            totalCopies?.toString(),
            AnalyticsEventFactory.truncate(audiences),
            AnalyticsEventFactory.truncate(bibsData.briefInfo?.format),
            AnalyticsEventFactory.truncate(bibsData.briefInfo?.contentType),
            AnalyticsEventFactory.truncate(bibsData.policy?.provider)
        )
        // Only the bibliographic-details category is set; the other two metadata fields are null.
        val eventMetadata = AnalyticsMetadata(
            MetadataCategoryType.BIBLIOGRAPHIC_DETAILS_TITLE.value,
            null,
            null
        )
        // Both zero and null give "1", so a value of 0L is sent as "1" and 4200 is sent as "4200".
        // engagementTime is called again on each check rather than being read once.
        val dwellTime =
            if (sharedViewModel.engagementTime() != 0L && sharedViewModel.engagementTime() != null) {
                sharedViewModel.engagementTime().toString()
            } else {
                "1"
            }
        // The lib-event slot is null because this event targets a bib.
        sharedViewModel.sendAnalyticsActionEvent(
            AnalyticsEventFactory.buildContentClickEvent(
                AnalyticsActionEventOn.BIB,
                sharedViewModel.analyticsProduct.value,
                sharedViewModel.analyticsOrganization.value,
                eventUIContainer,
                eventBibInfo,
                null,
                eventMetadata,
                sharedPreferenceStorage,
                dwellTime
            )
        )
        // End: when clicking on the Bib

        // Sending user to the bib
        val navigationFlow = NavigationFlow.BIBS
        val title = BibStringKey.BIB_ABOUT_THIS_TITLE.key
        // A bib with no brief info or id is sent with an empty bibId.
        val arguments = Arguments(
            hashMapOf(
                "bibId" to (bibsData.briefInfo?.id ?: "")
            )
        )
        // The direction is built from the bibs flow, the about-this-title key, the home presenter
        // and the bibId argument. It is then handed to NavigationHelper together with the
        // fragment.
        val action = AppSwitcherHelper.navigationDirection(
            navigationFlow,
            title,
            Presenter.HOME,
            arguments
        )
        NavigationHelper.navigate(homeFragment, action)
    }
}
