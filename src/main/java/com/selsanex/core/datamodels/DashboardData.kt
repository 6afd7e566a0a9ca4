package com.selsanex.core.datamodels

/**
 * One subsection of a [DashboardSection]: an optional subtitle and the entries it lists.
 */
data class DashboardData(
    var subsection: String? = null,
    val list: List<Any> = emptyList(),
    val hasMore: Boolean = false,
    val filterCount: Int? = null,
    val customLinks: List<MobileAppCustomLink>? = null,
    val searchAction: DashboardSearchAction? = null
)
