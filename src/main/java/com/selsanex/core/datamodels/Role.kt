package com.selsanex.core.datamodels

/**
 * A user's role at the library, as the session sends it.
 */
enum class Role {
    LIBRARY_STAFF,
    LIBRARY_ADMIN
}
