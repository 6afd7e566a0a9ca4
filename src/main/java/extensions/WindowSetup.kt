package extensions

import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * A full-screen dialog's window fills the screen.
 */
fun DialogFragment.setUpWindow() {
    dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
}
