package app.filters

/**
 * isOn is a var, so toggling it in place changes equality and hashCode.
 */
data class SwitchFilter(
    val sectionId: String?,
    val itemId: String,
    val title: String,
    val subtitle: String?,
    val isPreferred: Boolean,
    var isOn: Boolean,
    val isEnabled: Boolean,
    val onTint: String?
)
