/*
 * Groups settings rows under one header with a view type, and rowList may be null.
 */
package settings

data class SettingsSectionData(
        val headerName: String,
        val rowList: List<SettingsRowData>?,
        val viewType: SettingsRowType
)
