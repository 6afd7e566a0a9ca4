/*
 * Lists the moments that playHaptic turns into device feedback.
 */
package app.haptics

enum class HapticType {
    ACTION_SHEET_OPENED,
    CHECKOUT_SUCCESS,
    CHECKOUT_FAILURE
}
