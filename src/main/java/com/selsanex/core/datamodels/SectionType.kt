/*
 * Kinds of sections a library details view can be split into.
 */
package com.selsanex.core.datamodels

enum class SectionType {
    NAME,
    CONTACT,
    HOURS,
    CLOSURES,
    FACILITIES,
    FEATURES
}
