/*
 * Lists the four environments as named constants that carry no further data.
 */
package com.selsanex.core.helpers.qahelpers

enum class Environment {
    DEMO,
    PROD,
    STAGING,
    QA
}
