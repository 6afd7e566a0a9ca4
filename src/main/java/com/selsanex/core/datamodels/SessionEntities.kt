/*
 * Holds nullable account and user maps, each keyed by a Long id.
 */
package com.selsanex.core.datamodels

data class SessionEntities(
    val accounts: Map<Long, Account>?,
    val users: Map<Long, Users>?
)
