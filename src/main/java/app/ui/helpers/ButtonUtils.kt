package app.ui.helpers

import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.localization.LocalizedStrings
import app.localization.PluralCountCategory
import app.strings.CommonStringKey
import app.strings.FilterKey
import app.util.StringUtils
import com.selsanex.surreypl.R
import com.google.android.material.button.MaterialButton

/**
 * Expands the parent view to ensure a minimum touch target size.
 */
fun expandParentToMinSize(view: View) {
    // Nothing is posted when the parent is not a View.
    val minSize = view.resources.getDimensionPixelSize(R.dimen.button_min_side)
    (view.parent as? View)?.post(ExpandToMinSizeRunnable(view.parent as View, minSize))
}

/**
 * Expands this view to ensure a minimum touch target size.
 */
fun expandToMinSize(view: View) {
    val minSize = view.resources.getDimensionPixelSize(R.dimen.button_min_side)
    view.post(ExpandToMinSizeRunnable(view, minSize))
}

/** The helpers above under the name their Kotlin callers use. */
object ButtonUtils {
    fun expandToMinSize(view: View) = app.ui.helpers.expandToMinSize(view)
    fun expandParentToMinSize(view: View) = app.ui.helpers.expandParentToMinSize(view)
}

/**
 * Configures the [MaterialButton] so that it can be used as a filter button,
 * which is both toggleable and show a counter or number indicating applied filters.
 *
 * @param button The button to configure.
 * @param appliedFilterCount A count of the currently applied number of filters.
 * @param displayLabelKey The localization key for the label shown on the button.
 * @param accessibilityLabelKey The localization key for the label to be used in the
 * button's contentDescription.
 * @param stringsDataSource The strings provider.
 * @param themeColor The color to use for the button when there are applied filters.
 * @param clickListener A code block to run on click.
 */
fun bindFilterButton(
    button: MaterialButton,
    appliedFilterCount: Int,
    displayLabelKey: String = CommonStringKey.FILTER.key,
    accessibilityLabelKey: String = displayLabelKey,
    stringsDataSource: LocalizedStrings,
    @ColorInt themeColor: Int?,
    clickListener: () -> Unit,
) {
    val context = button.context
    val baseLabel = stringsDataSource.getString(displayLabelKey)
    val baseA11yLabel = stringsDataSource.getString(accessibilityLabelKey)

    // Zero or negative counts count as no filters: no "(n)" suffix, and the button is not
    // activated.
    val isFiltered = appliedFilterCount > 0
    val appliedGroup = if (isFiltered) {
        "($appliedFilterCount)"
    } else {
        null
    }

    // The spoken count is picked by plural category, because a spoken phrase needs grammatical
    // number and the visible "(n)" does not have it.
    val appliedFilterA11yLabel = stringsDataSource.getQuantityString(
        hashMapOf(
            PluralCountCategory.ZERO to FilterKey.APPLIED_FILTER_ZERO_ACCESSIBILITY_LABEL.key,
            PluralCountCategory.ONE to FilterKey.APPLIED_FILTER_ONE_ACCESSIBILITY_LABEL.key,
            PluralCountCategory.OTHER to FilterKey.APPLIED_FILTER_MANY_ACCESSIBILITY_LABEL.key
        ),
        appliedFilterCount
    )

    // For example, 3 filters with the label "Filter" give "Filter (3)", and no filters give just
    // "Filter".
    button.text = listOfNotNull(baseLabel, appliedGroup).joinToString(" ")
    button.contentDescription = StringUtils.join(listOf(baseA11yLabel, appliedFilterA11yLabel))

    // The colours, ripple and stroke below all read isActivated, so it must be set before them.
    button.isActivated = isFiltered

    // Unfiltered buttons get a white fill, the theme's highlight ripple and a border. Filtered
    // ones get a solid colour, a custom ripple and no border.
    val backgroundColor = if (button.isActivated) {
        // With no theme colour given, the generic blue is used.
        themeColor ?: button.context.genericBlueColor
    } else {
        ContextCompat.getColor(button.context, R.color.colorGenericWhite)
    }

    val unwrappedDrawable = button.background
    DrawableCompat.setTintList(unwrappedDrawable, ColorStateList.valueOf(backgroundColor))
    button.background = unwrappedDrawable

    button.setRippleColorResource(
        if (!button.isActivated) {
            TypedValue().apply {
                context.theme.resolveAttribute(
                    android.R.attr.colorControlHighlight,
                    this,
                    true
                )
            }.resourceId
        } else {
            R.color.colorRipple
        }
    )

    button.strokeWidth = if (!button.isActivated) {
        button.resources.getDimensionPixelOffset(R.dimen.button_border_width)
    } else {
        0
    }

    expandParentToMinSize(button)

    button.setOnClickAction {
        clickListener()
    }
}
