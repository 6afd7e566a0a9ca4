package app.localization

/**
 * Tells whether the library asks for a PIN or a password.
 */
interface PasscodeProvider {
    val passcodeType: PasscodeType?
}
