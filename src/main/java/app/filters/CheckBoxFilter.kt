package app.filters

import androidx.annotation.ColorInt

/**
 * Value model for one option row. Equality compares every field, including the tints.
 */
data class CheckBoxFilter(
    val sectionId: String?,
    val itemId: String,
    val title: String,
    val subtitle: String? = null,
    val isPreferred: Boolean = false,
    val isChecked: Boolean,
    val isEnabled: Boolean = true,
    val isRadioButton: Boolean = false,
    @ColorInt val checkedTint: Int?,
    @ColorInt val uncheckedTint: Int?)
