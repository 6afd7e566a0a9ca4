/*
 * Observer that ignores the emitted value and runs the callback on every change.
 */
package app.ui.helpers

import androidx.lifecycle.Observer

class CallbackObserver<T>(
    private val callback: () -> Unit
) : Observer<T> {
    override fun onChanged(value: T) {
        callback()
    }
}
