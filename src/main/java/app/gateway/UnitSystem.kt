/*
 * Three unit-system choices as plain enum constants carrying no values.
 */
package app.gateway

enum class UnitSystem {
    IMPERIAL_US,
    IMPERIAL,
    METRIC;
}
