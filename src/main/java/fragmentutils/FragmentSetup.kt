package fragmentutils

import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * Readies a full-screen dialog fragment's window once its view is made: the window fills the
 * screen and shrinks above the keyboard. A fragment shown in place (no dialog) is left as it is.
 * The one setup for the family its callers name (setUpFragment, setupFragment, bindFragment,
 * setUpDialog).
 */
fun Fragment.setUpFragment() {
    (this as? DialogFragment)?.dialog?.window?.apply {
        setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}
