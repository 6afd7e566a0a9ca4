/*
 * Assembles the home screen sections offered for customization, in a fixed display order, from
 * flags the view model exposes. Each entry takes its position from the ordinal of its
 * DashboardSectionType and its header from a HomeKey, and it starts visible. Five sections are
 * always present. Events, online resources, news, blog posts and the rating shelf appear only when
 * their view model flag is true at the moment the list is built.
 */
package ui.customization

import com.selsanex.core.datamodels.DashboardSectionType
import com.selsanex.core.datamodels.HomeCustomizationDataModel
import com.selsanex.ui.fragments.settings.customization.CustomizeHomeScreenViewModel
import app.strings.HomeKey

/**
 * Builds the default list of home screen sections that can be customized. Optional sections
 * are only included when they are enabled.
 */
class DefaultCustomizationItems(private val viewModel: CustomizeHomeScreenViewModel) : () ->
    List<HomeCustomizationDataModel> {
    /**
     * Arguments are evaluated top to bottom, so viewModel.itemIndex() is called once for each
     * included entry, in list order. A disabled optional section yields null from its if and never
     * calls itemIndex, and listOfNotNull then drops those nulls. For example, with only events
     * off, the list holds nine entries and itemIndex runs nine times; with all five optional flags
     * off, it holds five. The flags are read on each invoke, so a later call can return a
     * different set.
     */
    override fun invoke(): List<HomeCustomizationDataModel> = listOfNotNull(
        HomeCustomizationDataModel(
            header = HomeKey.NEW_AT_LIBRARY,
            position = DashboardSectionType.BIBS.ordinal,
            isVisible = true,
            index = viewModel.itemIndex()
        ),
        HomeCustomizationDataModel(
            header = HomeKey.ON_ORDER_ACTION_TITLE,
            position = DashboardSectionType.ON_ORDER.ordinal,
            isVisible = true,
            index = viewModel.itemIndex()
        ),
        if (viewModel.isEventsEnabled) HomeCustomizationDataModel(
            header = HomeKey.EVENTS,
            position = DashboardSectionType.EVENTS.ordinal,
            isVisible = true,
            index = viewModel.itemIndex()
        ) else null,
        HomeCustomizationDataModel(
            header = HomeKey.FOR_LATER_SHELF,
            position = DashboardSectionType.FOR_LATER_SHELF.ordinal,
            isVisible = true,
            index = viewModel.itemIndex()
        ),
        if (viewModel.onlineResourcesEnabled) HomeCustomizationDataModel(
            header = HomeKey.ONLINE_RESOURCES,
            position = DashboardSectionType.ONLINE_RESOURCES.ordinal,
            isVisible = true,
            index = viewModel.itemIndex()
        ) else null,
        if (viewModel.isNewsEnabled) HomeCustomizationDataModel(
            header = HomeKey.NEWS,
            position = DashboardSectionType.NEWS.ordinal,
            isVisible = true,
            index = viewModel.itemIndex()
        ) else null,
        if (viewModel.isBlogPostsEnabled) HomeCustomizationDataModel(
            header = HomeKey.BLOG_POSTS,
            position = DashboardSectionType.BLOGS.ordinal,
            isVisible = true,
            index = viewModel.itemIndex()
        ) else null,
        HomeCustomizationDataModel(
            header = HomeKey.STAFF_LISTS,
            position = DashboardSectionType.STAFF_LIST.ordinal,
            isVisible = true,
            index = viewModel.itemIndex()
        ),
        if (viewModel.ratingShelfEnabled) HomeCustomizationDataModel(
            header = HomeKey.RATING_SHELF,
            position = DashboardSectionType.RATING_SHELF.ordinal,
            isVisible = true,
            index = viewModel.itemIndex()
        ) else null,
        HomeCustomizationDataModel(
            header = HomeKey.LINKS,
            position = DashboardSectionType.CUSTOM_LINKS.ordinal,
            isVisible = true,
            index = viewModel.itemIndex()
        )
    )
}
