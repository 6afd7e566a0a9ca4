package app.strings

/**
 * Keys of the texts in settings.json; each constant's key is looked up as is.
 */
enum class BarcodeKey(@get:JvmName("key") val key: String) {
    BARCODE_ACCESSIBILITY_HINT("barcodeAccessibilityHint"),
    BARCODE_ACCESSIBILITY_TEXT("barcodeAccessibilityText");

    fun getKey(): String {
        return key
    }
}
