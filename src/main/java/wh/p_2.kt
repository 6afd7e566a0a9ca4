/*
 * Declares a single two-argument Boolean check over i_2 values, which n_2 inherits.
 */
package wh

interface p_2 {
    fun c0(
        first: i_2,
        second: i_2
    ): Boolean
}
