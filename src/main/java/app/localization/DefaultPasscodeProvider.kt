/*
 * Reports which passcode kind the library requires, computed once on first access and fixed
 * afterwards.
 */
package app.localization

import storage.UserPreferences

class DefaultPasscodeProvider(
    private val sharedPreferenceStorage: UserPreferences
) : PasscodeProvider {

    override val passcodeType: PasscodeType? by lazy {
        // Only an explicit true gives PIN; false or missing data gives PASSWORD.
        when (sharedPreferenceStorage.libraryGatewayData?.isNumericPasswordRequired) {
            true -> PasscodeType.PIN
            else -> PasscodeType.PASSWORD
        }
    }
}
