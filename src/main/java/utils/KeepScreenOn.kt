package utils

import android.view.WindowManager
import androidx.fragment.app.DialogFragment

/**
 * Keeps the screen on while the dialog fragment's window is shown.
 */
fun setKeepScreenOn(fragment: DialogFragment) {
    fragment.dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}
