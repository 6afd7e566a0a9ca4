/*
 * Fixed set of four states a card can be in.
 */
package app.session

enum class CardStatus {
    CARD_ADDED,
    LOGGED_IN,
    PENDING_REGISTRATION,
    LOGGED_OUT
}
