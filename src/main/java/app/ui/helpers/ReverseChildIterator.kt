/*
 * Walks a ViewGroup's children by index from the last one to the first.
 */
package app.ui.helpers

import android.view.View
import android.view.ViewGroup

class ReverseChildIterator(private val group: ViewGroup) : Iterator<View> {
    /**
     * Starts at the last index; an empty group starts at -1, so hasNext is false at once.
     */
    private var index = group.childCount - 1

    override fun hasNext() = index >= 0

    override fun next(): View {
        return group.getChildAt(index--) ?: throw IndexOutOfBoundsException()
    }
}

/** The group's children, last child first. */
fun ViewGroup.reverseIterator(): Iterator<View> = ReverseChildIterator(this)
