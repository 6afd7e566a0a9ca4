/*
 * Holds the immutable state of one filter option, shown as a checkbox or radio button, with
 * optional tint colours.
 */
package app.filters

import androidx.annotation.ColorInt

data class CheckBoxFilter(
    @JvmField
    val sectionId: String?,
    @JvmField
    val itemId: String,
    @JvmField
    val title: String,
    @JvmField
    val subtitle: String? = null,
    @JvmField
    val isPreferred: Boolean = false,
    @JvmField
    val isChecked: Boolean,
    @JvmField
    val isEnabled: Boolean = true,
    @JvmField
    val isRadioButton: Boolean = false,
    @JvmField
    @ColorInt val checkedTint: Int?,
    @JvmField
    @ColorInt val uncheckedTint: Int?)
