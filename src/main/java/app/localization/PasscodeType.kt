/*
 * The two passcode kinds that DefaultPasscodeProvider chooses between.
 */
package app.localization

enum class PasscodeType {
    PASSWORD,
    PIN
}
