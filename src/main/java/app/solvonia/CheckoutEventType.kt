package app.solvonia

/**
 * What the RFID checkout asks its screen to show: the reading dialog, a tag that did not decode or
 * did not match, an item that can't be checked out, a security that could not be cleared.
 */
enum class CheckoutEventType {
    SCAN_DIALOG,
    TAG_ERROR,
    TAG_NOT_MATCHED,
    CHECKOUT_ERROR,
    DEACTIVATION_ERROR,
}
