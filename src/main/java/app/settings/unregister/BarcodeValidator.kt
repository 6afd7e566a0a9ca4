package app.settings.unregister

import app.util.StringUtils
import com.selsanex.ui.fragments.settings.interaction.unregisteraccount.UnregisterAccountViewModel

/**
 * Validates user barcode input by comparing it against the stored barcode.
 *
 * The comparison is case-insensitive.
 *
 * Validation rules:
 * - Input must not be null or empty
 * - Input must match the stored barcode (case-insensitive)
 *
 * @property model The ViewModel whose SharedPreferenceStorage holds the barcode
 */
class BarcodeValidator(
    private val model: UnregisterAccountViewModel
) : (String?) -> Boolean {

    /**
     * Validates the provided barcode input.
     *
     * @param input The barcode entered by the user
     * @return true if the input matches the stored barcode, false otherwise
     */
    override fun invoke(input: String?): Boolean = with(model) {
        // Empty input always fails, and non-empty input never matches a null stored barcode. For
        // example, "ab12" matches a stored "AB12". lowercase() uses the invariant locale.
        StringUtils.isNotNullOrEmpty(input) && (input?.lowercase()) == sharedPreferenceStorage.getBarcode()?.lowercase()
    }
}
