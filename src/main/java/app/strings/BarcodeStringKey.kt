package app.strings

/**
 * Keys of the texts in settings.json; each constant's key is looked up as is.
 */
enum class BarcodeStringKey(@get:JvmName("key") val key: String) {
    BARCODE_CARD_NOT_FOUND("barcodeCardNotFound"),
    BARCODE_ENTRY_NOT_FOUND("barcodeEntryNotFound"),
    BARCODE_NOT_SUPPORTED("barcodeNotSupported"),
    BARCODE_SCAN_CARD_HINT("barcodeScanCardHint"),
    BARCODE_SCAN_CARD_TITLE("barcodeScanCardTitle"),
    BARCODE_SCAN_HINT("barcodeScanHint"),
    BARCODE_SCAN_TITLE("barcodeScanTitle"),
    FLASHLIGHT_OFF("flashlightOff"),
    FLASHLIGHT_ON("flashlightOn");

    fun getKey(): String {
        return key
    }
}
