package com.selsanex.core.datamodels

import app.strings.HomeKey

/**
 * Represents the data of the business logic of the account dashboard.
 *
 * @property entities Represents object entities.
 * @property shelf Represents an instance of the [Shelf].
 */
data class AccountDashboard(
    val entities: AccountDashboardEntities?,
    val shelf: Shelf?
): Mappable<DashboardSection> {

    /** @return corresponding [DashboardSection] container for all sub-sections. */
    private fun createForLaterShelfSection(): DashboardSection {
        // Always built. When the shelf yields no items, subsections is empty and emptyStateData
        // supplies the empty view.
        return DashboardSection(
            type = DashboardSectionType.FOR_LATER_SHELF,
            title = HomeKey.FOR_LATER_SHELF.key,
            list = listOfNotNull(createForLaterShelfSubsection()),
            emptyStateData = EmptyStateData(
                HomeKey.EMPTY_SHELVES_TITLE.key,
                HomeKey.STAFF_SHELVES_MESSAGE.key
            ),
            position = DashboardSectionType.FOR_LATER_SHELF.ordinal
        )
    }

    /** @return corresponding [DashboardData] container for for-later-shelf section; otherwise, null. */
    private fun createForLaterShelfSubsection() = shelf
        ?.userId
        ?.toLong()
        ?.let { userId -> entities?.shelves?.get(userId) }
        ?.let { shelfItemIdKeys ->
            shelf.items
                ?.mapNotNull(shelfItemIdKeys::get)
                ?.mapNotNull { shelfItem ->
                    shelfItem.metadataId
                        ?.let { metadataId -> entities?.bibs?.get(metadataId) }
                        ?.mapToData()
                        ?.apply {
                            // Set after mapping so every item from this shelf carries the
                            // for-later label key.
                            analyticsTitleAccessibilityLabel =
                                HomeKey.HOME_FOR_LATER_SHELF_ACCESSIBILITY_LABEL.key
                        }
                }
        }
        ?.takeIf(List<DashboardItem>::isNotEmpty)
        ?.let { dashboardItems ->
            DashboardData(list = dashboardItems)
        }

    /**
     * Always valid: a missing shelf or missing entities only yield an empty section.
     */
    override fun isValid(): Boolean {
        return true
    }

    /**
     * Items resolve through shelves[userId], then each metadataId in bibs. Keys without a match
     * are dropped silently.
     */
    override fun mapToData(): DashboardSection {
        return createForLaterShelfSection()
    }

}
