/*
 * Reports the window's size on API 30 and later from WindowManager's current window metrics,
 * giving the bounds' width and height in pixels as a Size.
 */
package app.ui.helpers

import android.os.Build
import android.util.Size
import android.view.WindowManager
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import window.AppSwitcherHelper

@RequiresApi(Build.VERSION_CODES.R)
class Api30WindowSizeProvider : AppSwitcherHelper() {

  override fun getWindowSize(context: FragmentActivity): Size =
    context.getSystemService(WindowManager::class.java)!!.currentWindowMetrics.bounds.let {
      Size(it.width(), it.height())
    }
}
