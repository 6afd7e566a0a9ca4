/*
 * Calls onIdle each time the state changes from running to not running, as seen only when
 * RecyclerView polls isRunning. For example, the results true, true, false fire it once.
 */
package app.core

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * Calls [onIdle] once running animations have finished.
 */
class ScrollIdleNotifier(private val onIdle: () -> Unit) : DefaultItemAnimator() {

    private var wasScrolling = false

    override fun isRunning(): Boolean {
        val runningNow = super.isRunning()
        if (wasScrolling && !runningNow) onIdle()
        wasScrolling = runningNow
        return runningNow
    }
}
