package com.selsanex.core.datamodels

import app.strings.HomeKey

/**
 * One section of the home screen: a titled list of subsections, in the order of [position].
 */
data class DashboardSection(
    val type: DashboardSectionType,
    val title: String? = null,
    val list: List<DashboardData>,
    val hasMore: Boolean = false,
    val emptyStateData: EmptyStateData? = null,
    var position: Int
) {
    /** The home customisation header that stands for a section of [type]. */
    fun headerKey(type: DashboardSectionType): HomeKey = when (type) {
        DashboardSectionType.BIBS -> HomeKey.NEW_AT_LIBRARY
        DashboardSectionType.ON_ORDER -> HomeKey.ON_ORDER_ACTION_TITLE
        DashboardSectionType.EVENTS -> HomeKey.EVENTS
        DashboardSectionType.FOR_LATER_SHELF -> HomeKey.FOR_LATER_SHELF
        DashboardSectionType.ONLINE_RESOURCES -> HomeKey.ONLINE_RESOURCES
        DashboardSectionType.NEWS -> HomeKey.NEWS
        DashboardSectionType.BLOGS -> HomeKey.BLOG_POSTS
        DashboardSectionType.STAFF_LIST -> HomeKey.STAFF_LISTS
        DashboardSectionType.RATING_SHELF -> HomeKey.RATING_SHELF
        DashboardSectionType.CUSTOM_LINKS -> HomeKey.LINKS
    }
}

/**
 * The declaration order is the default order of the sections on the home screen.
 */
enum class DashboardSectionType {
    BIBS,
    ON_ORDER,
    EVENTS,
    FOR_LATER_SHELF,
    ONLINE_RESOURCES,
    NEWS,
    BLOGS,
    STAFF_LIST,
    RATING_SHELF,
    CUSTOM_LINKS
}

/** The title and text shown when a section has nothing to list. */
data class EmptyStateData(
    val title: String?,
    val subTitle: String?
)
