/*
 * Two protocol choices, GTAG and FIREBASE, with no behaviour attached.
 */
package com.bc.analytics.helpers

enum class ProtocolVersion {
    GTAG,
    FIREBASE
}
