/*
 * Yields the leaf views under a view depth-first, last child first, recursing through nested
 * groups.
 */
package app.ui.helpers

import android.view.View
import android.view.ViewGroup

suspend fun SequenceScope<View>.yieldReversedRecursiveChildren(view: View) {
    if (view is ViewGroup) {
        yieldAll(ReverseChildrenIterable(view).flatMap(ChildToSequenceMapper))
    } else {
        yield(view)
    }
}
