package themes

import android.content.Context
import android.util.TypedValue

/** The colour the context's theme gives as its primary colour (the filter rows' checked tint). */
fun resolveThemeColor(context: Context): Int =
    TypedValue().also { context.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, it, true) }.data
