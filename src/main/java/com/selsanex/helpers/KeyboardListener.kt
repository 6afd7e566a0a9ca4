/*
 * Lifecycle observer that hides the soft keyboard for a view when its owner stops. It holds the
 * activity and the view only weakly.
 */
package com.selsanex.helpers

import android.app.Activity
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.helpers.hideKeyboard
import java.lang.ref.WeakReference

class KeyboardListener(
    val activityRef: WeakReference<Activity>,
    val viewRef: WeakReference<View>,
) : DefaultLifecycleObserver {

    override fun onStop(owner: LifecycleOwner) {
        // If either reference has been cleared, the method returns and the keyboard is left as it
        // is.
        val activity = activityRef.get() ?: return
        val view = viewRef.get() ?: return
        activity.hideKeyboard(view)
    }
}
