/*
 * Lists the two shelf kinds, each carrying its string identifier.
 */
package com.selsanex.core.datamodels

enum class ShelfType(val identifier: String) {
    FOR_LATER("for_later"),
    COMPLETED("completed")
}
