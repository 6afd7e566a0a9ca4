package app.ui.helpers

import android.view.View

object ChildToSequenceMapper : (View) -> Sequence<View> {
    /**
     * Lazy: a child's subtree is walked only when the outer sequence reaches that child.
     */
    override fun invoke(child: View): Sequence<View> = sequence {
        yieldReversedRecursiveChildren(child)
    }
}

/** The view's leaf views, last first and depth-first (the view itself when it is no group). */
fun View.toSequence(): Sequence<View> = ChildToSequenceMapper(this)
