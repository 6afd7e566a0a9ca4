/*
 * Maps each of the three q1_2 constants onto its r_2 counterpart, with no else branch.
 */
package wh

import th.q1_2

object o_2 {
    @JvmStatic
    fun a(variance: q1_2): r_2 =
        when (variance) {
            q1_2.INVARIANT -> r_2.INV
            q1_2.IN_VARIANCE -> r_2.IN
            q1_2.OUT_VARIANCE -> r_2.OUT
        }
}
