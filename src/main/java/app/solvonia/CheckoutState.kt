package app.solvonia

/**
 * The steps of one RFID checkout: idle or stopped (ErrorState), waiting for an item tag
 * (ScanningState), reading it and checking its item out (ReadingState), waiting for the same tag to
 * clear its security (ProcessingState), checked out with the security still set (CheckedOutState),
 * and done (PendingState).
 */
sealed class CheckoutState {
    object ErrorState : CheckoutState()
    object ScanningState : CheckoutState()
    object ReadingState : CheckoutState()
    object ProcessingState : CheckoutState()
    object CheckedOutState : CheckoutState()
    object PendingState : CheckoutState()
}
