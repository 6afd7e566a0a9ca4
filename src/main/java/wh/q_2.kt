/*
 * Extends l_2 without adding members; n_2.t takes it as its context argument.
 */
package wh

interface q_2 : l_2
