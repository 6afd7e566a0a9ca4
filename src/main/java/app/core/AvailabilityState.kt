/*
 * Item availability states, each paired with its lowercase string value.
 */
package app.core

enum class AvailabilityState(val value: String) {
    AVAILABLE("available"),
    ON_ORDER("on_order"),
    UNAVAILABLE("unavailable")
}
