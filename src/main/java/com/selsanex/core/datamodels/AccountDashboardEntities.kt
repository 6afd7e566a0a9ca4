package com.selsanex.core.datamodels

/**
 *  Data type that represents entities for account dashboard data.
 *
 *  @property [bibs] Represents bib instances
 *  @property [shelves] Represents shelf instances
 */
data class AccountDashboardEntities(
    val bibs: Map<String, BibsData>,
    val shelves: Map<Long, Map<Long, ShelfItem>>?
)
