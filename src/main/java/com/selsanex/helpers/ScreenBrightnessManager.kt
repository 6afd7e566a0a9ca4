/*
 * Raises a window to full brightness when its lifecycle is created and puts back the earlier value
 * on stop. The window is held through a weak reference.
 */
package com.selsanex.helpers

import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

class ScreenBrightnessManager constructor(
    val windowRef: WeakReference<Window>
) : DefaultLifecycleObserver {

    constructor() : this(throw NullPointerException())

    val defaultBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
    var savedBrightness: Float? = null

    /**
     * This saves the window's current brightness before forcing full brightness, so that onStop can put
     * it back.
     */
    override fun onCreate(owner: LifecycleOwner) {
        val window = windowRef.get()
        savedBrightness = window?.attributes?.screenBrightness
        applyBrightness(defaultBrightness)
    }

    fun applyBrightness(brightness: Float?) {
        // A null value means nothing was saved, for example when the window was already gone at
        // onCreate, so the window is left alone.
        brightness ?: return
        val window = windowRef.get() ?: return
        val attrs = window.attributes.apply {
            screenBrightness = brightness
        }
        // The changed attributes must be assigned back to the window for the new brightness to
        // take effect.
        window.attributes = attrs
    }

    override fun onStop(owner: LifecycleOwner) {
        applyBrightness(savedBrightness)
        // onStart is not handled, so after a stop, full brightness is not forced again until a new
        // onCreate.
        savedBrightness = null
    }
}
