/*
 * Describes a toggle filter option. isOn is the only mutable field, so its state can change after
 * the object is created.
 */
package app.filters

data class SwitchFilter(
    @JvmField
    val sectionId: String?,
    @JvmField
    val itemId: String,
    @JvmField
    val title: String,
    @JvmField
    val subtitle: String?,
    @JvmField
    val isPreferred: Boolean,
    @JvmField
    var isOn: Boolean,
    @JvmField
    val isEnabled: Boolean,
    @JvmField
    val onTint: String?
)
