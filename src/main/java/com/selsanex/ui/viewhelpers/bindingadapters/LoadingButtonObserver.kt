package com.selsanex.ui.viewhelpers.bindingadapters

import android.widget.Button
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

/**
 * LifecycleObserver that resets the referenced loading button when the owner is destroyed.
 */
internal class LoadingButtonObserver(
    private val buttonRef: WeakReference<Button>
) : DefaultLifecycleObserver {
    
    /**
     * The weak reference lets the button be collected first; if it is already cleared there is
     * nothing to reset.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        buttonRef.get()?.let { button ->
            resetButton(button)
        }
    }
}
