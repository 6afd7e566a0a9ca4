package app.filter

import eg.h_2
import eg.w0_2
import eg.x0_2
import th.c0_2
import th.p1_2

/**
 * Tests whether the classifier of a type is a [w0_2] or an [x0_2].
 */
object ClassOrTypeAliasPredicate : (p1_2) -> Boolean {
    override fun invoke(it: p1_2): Boolean {
        val type: c0_2 = it
        val descriptor: h_2?
        = type.U0().b()
        // A null classifier yields false; matching either of the two types is enough.
        return descriptor != null &&
                (descriptor is w0_2 || descriptor is x0_2)
    }
}
