package app.filter

import eg.h_2
import eg.w0_2
import eg.x0_2
import th.c0_2
import th.p1_2

/**
 * Tests whether the classifier of a type is an [x0_2] whose container is a [w0_2].
 */
object ClassTypePredicate : (p1_2) -> Boolean {
    override fun invoke(it: p1_2): Boolean {
        val type: c0_2 = it
        val descriptor: h_2?
        = type.U0().b()
        // A null classifier yields false, and the type check and the container check must both
        // hold.
        return descriptor != null && descriptor is x0_2 && descriptor.c_5() is w0_2
    }
}
