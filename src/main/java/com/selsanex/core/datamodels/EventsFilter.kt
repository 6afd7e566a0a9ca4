/*
 * One selectable event filter whose ordering looks only at the preferred flag.
 */
package com.selsanex.core.datamodels

data class EventsFilter(
    val id: String,
    val name: String,
    val count: Int,
    val isPreferred: Boolean,
    var isSelected: Boolean
) : Comparable<EventsFilter> {

    // Preferred filters sort before the others.
    override operator fun compareTo(other: EventsFilter): Int {
        return when {
            // Equal flags give 0, so stable sorting keeps input order within each tier.
            isPreferred == other.isPreferred -> 0
            isPreferred -> -1
            else -> 1
        }
    }
}
