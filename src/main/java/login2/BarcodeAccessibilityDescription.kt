/*
 * Builds the spoken description for the barcode control by joining two localized strings, text
 * then hint, with a comma and space between them, e.g. "Barcode, Double tap to scan".
 */
package login2

import app.strings.BarcodeKey
import com.selsanex.ui.fragments.onboarding.login.LoginViewModel

class BarcodeAccessibilityDescription(private val model: LoginViewModel) : () -> String {
    override fun invoke(): String {
        return model.libraryRepository.getString(BarcodeKey.BARCODE_ACCESSIBILITY_TEXT.key) +
                ", " + model.libraryRepository.getString(BarcodeKey.BARCODE_ACCESSIBILITY_HINT.key)
    }
}
