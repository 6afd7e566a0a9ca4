package app.keyboard

import androidx.fragment.app.Fragment
import com.selsanex.helpers.KeyboardListener
import java.lang.ref.WeakReference

/**
 * Hides the keyboard when the fragment's view stops. Call it from onCreateView, once the view
 * lifecycle exists.
 */
fun Fragment.setupKeyboardDismissal() {
    val activity = requireActivity()
    viewLifecycleOwner.lifecycle.addObserver(
        KeyboardListener(WeakReference(activity), WeakReference(activity.window.decorView))
    )
}
