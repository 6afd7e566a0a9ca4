/*
 * Wraps a ViewGroup as a sequence of its children, last first, with a fresh iterator each time.
 */
package app.ui.helpers

import android.view.View
import android.view.ViewGroup

class ReverseChildrenIterable(private val group: ViewGroup) : Sequence<View> {
    override fun iterator(): Iterator<View> = ReverseChildIterator(group)
}
