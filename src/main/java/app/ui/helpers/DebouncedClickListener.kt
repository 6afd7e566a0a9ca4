package app.ui.helpers

import android.view.View

/**
 * A class used to prevent unintended double-clicks.
 */
class DebouncedClickListener(private val listenerBlock: (View) -> Unit) : View.OnClickListener {

    /**
     * Time in milliseconds
     */
    private var lastClickTime: Long = 0
    private val intervalMillis: Long = 2000

    /**
     * Handles click action.
     * Helps prevent unintended double-clicks.
     */
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // Clicks within 2000 ms of the last accepted click are dropped. The first click passes,
        // because lastClickTime starts at 0.
        if (currentTime - lastClickTime >= intervalMillis) {
            lastClickTime = currentTime
            listenerBlock(v)
        }
    }
}
