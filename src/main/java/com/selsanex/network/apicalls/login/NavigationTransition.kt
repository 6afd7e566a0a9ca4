/*
 * Names four source screens a transition can start from, plus NONE.
 */
package com.selsanex.network.apicalls.login

enum class NavigationTransition {
    FROM_REGISTRATION,
    FROM_LIBRARY_CARD,
    FROM_ONBOARDING,
    FROM_LOGIN,
    NONE,
}
