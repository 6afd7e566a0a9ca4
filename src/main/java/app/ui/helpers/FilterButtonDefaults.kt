package app.ui.helpers

import androidx.annotation.ColorInt
import app.localization.LocalizedStrings
import com.google.android.material.button.MaterialButton

/** [bindFilterButton] with the label read aloud as it is shown. */
fun MaterialButton.bindFilterButtonWithDefaults(
    appliedFilterCount: Int,
    displayLabelKey: String,
    stringsDataSource: LocalizedStrings,
    @ColorInt themeColor: Int?,
    clickListener: () -> Unit,
) = bindFilterButton(this, appliedFilterCount, displayLabelKey, displayLabelKey, stringsDataSource, themeColor, clickListener)
