package settings

import settings.SettingsAdapter.SettingsItem

/**
 * Turns the view model's sections into the list's rows: a header for each titled section, the
 * card row, the menu rows, and the logout button (its section title as its label).
 */
fun SettingsAdapter.setSections(sections: List<SettingsSectionData>) {
    submitList(sections.flatMap { section ->
        val rows = section.rowList.orEmpty()
        when (section.viewType) {
            SettingsRowType.LOGOUT -> listOf(SettingsItem.LogoutItem(section.headerName, section.headerName))
            SettingsRowType.CARD -> rows.mapNotNull { it.libraryCard }.map { SettingsItem.UserCardItem(it) }
            SettingsRowType.ROWS -> listOfNotNull(
                section.headerName.takeIf { it.isNotEmpty() }?.let { SettingsItem.HeaderItem(it, it, 0) }
            ) + rows.map { SettingsItem.RowItemsItem(it.rowTitle, it.rowTitle, it.navigationType, it.isAvatarVisible) }
        }
    })
}
