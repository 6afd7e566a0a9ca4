/*
 * An on/off pair of states; UserPreferences stores one as previousMultiAccountState.
 */
package storage

enum class ToggleState {
    DISABLED,
    ENABLED
}
