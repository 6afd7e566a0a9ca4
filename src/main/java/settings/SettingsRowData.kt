/*
 * Holds one settings row: its title, navigation target, optional library card and avatar flag.
 */
package settings

data class SettingsRowData(
    val rowTitle: String,
    val navigationType: SettingsNavigationTarget,
    val libraryCard: UserCard?,
    val isAvatarVisible: Boolean = false)
