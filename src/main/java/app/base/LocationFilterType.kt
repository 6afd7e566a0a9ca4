/*
 * Filter section kinds; each key is compared with a row's section id.
 */
package app.base

internal enum class LocationFilterType(val key: String) {
    OPEN_NOW("OPEN_NOW"),
    FACILITIES("FACILITIES")
}
