/*
 * Names three kinds of Settings row: rows, logout and card.
 */
package settings

enum class SettingsRowType {
    ROWS,
    LOGOUT,
    CARD
}
