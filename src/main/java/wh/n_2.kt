/*
 * Declares an abstract interface extending p_2, with no method bodies. Its methods take values of
 * this package's i_2, h_2, l_2, d_2, k_2, j_2, m_2 and related types, some with an Int index. They
 * return Booleans, Ints, collections or further such values. Any member added here must be
 * implemented by every non-abstract implementer.
 */
package wh

import eg.x0_2
import th.f1_2
import th.h1_2
import th.k0_2
import th.p1_2
import th.w_2
import th.z0_2

/**
 * Implementers must also supply c0, the only member p_2 declares.
 */
interface n_2 : p_2 {
    fun B(type: i_2): Boolean

    fun C(type: i_2): Boolean

    fun D(type: k_2): Boolean

    fun E(type: h_2): i_2

    fun F(type: i_2): Set<*>

    fun G(
        type: i_2,
        index: Int
    ): k_2

    fun H(
        type: i_2,
        nullability: b_2
    ): k0_2

    fun I(argumentList: j_2): Int

    fun J(type: i_2): Boolean

    fun L(
        constructor: l_2,
        index: Int
    ): m_2

    fun M(type: i_2, supertype: l_2)

    fun N(
        substitution: m_2,
        constructor: l_2
    ): Boolean

    fun O(parameter: d_2): b_2

    fun P(type: i_2): Boolean

    /**
     * Returns uh.i_2, a type from another package, not the wh.i_2 that is taken as a parameter
     * elsewhere in this interface.
     */
    fun Q(parameter: d_2): uh.i_2

    fun R(type: i_2): j_2

    fun S(type: h_2): Boolean

    fun T(argument: k_2): r_2

    fun U(types: ArrayList<*>): p1_2

    fun V(type: h_2): Int

    /**
     * Returns uh.b_2, which is distinct from the wh.b_2 used by H and O.
     */
    fun W(type: i_2): uh.b_2

    fun X(
        projection: j_2,
        index: Int
    ): k_2

    fun Y(parameter: d_2): p1_2

    fun Z(type: h_2): h_2

    fun a(type: i_2): d_2

    fun a0(substitution: m_2): r_2

    fun b(type: i_2): z0_2

    /**
     * th.p_2 here is a different type from the wh.p_2 this interface extends.
     */
    fun b0(type: i_2): th.p_2

    fun c(type: i_2, marked: Boolean): k0_2

    fun d(type: f_2): k0_2

    fun d0(argument: k_2): p1_2

    fun e(type: h_2): k0_2

    fun e0(source: c_2): f1_2

    fun f(type: f_2): k0_2

    fun f0(type: h_2): l_2

    fun g(constructor: l_2): Boolean

    fun g0(
        first: l_2,
        second: l_2
    ): Boolean

    fun h(constructor: l_2): Boolean

    fun h0(type: h_2): Boolean

    fun i0(constructor: l_2): Boolean

    fun j(type: h_2): h1_2

    fun j0(parameter: d_2): Boolean

    fun k(type: h_2): i_2

    fun l0(constructor: l_2): Int

    fun m(constructor: l_2): Boolean

    fun m0(constructor: l_2): Boolean

    fun o(type: h_2, index: Int): k_2

    fun o0(type: i_2): Boolean

    fun p(constructor: l_2): Boolean

    fun p0(type: h_2): Boolean

    fun q0(type: i_2): Boolean

    fun r(type: h_2): Boolean

    fun r0(type: h_2): w_2

    fun s(
        constructor: l_2
    ): Collection<h_2>

    fun t(context: q_2): x0_2

    fun u(type: h_2): p1_2

    fun v(annotation: e_2): k0_2

    fun w(type: i_2): Boolean

    fun x(constructor: l_2): Boolean

    fun y(parameter: d_2): Boolean

    fun z(type: h_2): Boolean
}
