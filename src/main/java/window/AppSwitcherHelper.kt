package window

import android.util.DisplayMetrics
import android.util.Size
import androidx.fragment.app.FragmentActivity

/**
 * The size of the activity's window before API 30, from the display's real metrics.
 * Api30WindowSizeProvider reads the current window metrics instead.
 */
open class AppSwitcherHelper {

    @Suppress("DEPRECATION")
    open fun getWindowSize(context: FragmentActivity): Size {
        val metrics = DisplayMetrics()
        context.windowManager.defaultDisplay.getRealMetrics(metrics)
        return Size(metrics.widthPixels, metrics.heightPixels)
    }
}
