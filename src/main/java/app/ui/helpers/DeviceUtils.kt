package app.ui.helpers

import android.content.Context
import android.content.res.Configuration

/** Screen checks for choosing between a dialog and a bottom sheet. */
object DeviceUtils {
    /** True on large and extra-large screens (tablets). */
    @JvmStatic
    fun isLargeScreen(context: Context): Boolean =
        (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
}
