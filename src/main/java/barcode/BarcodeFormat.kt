/*
 * Lists the barcode symbologies a BarcodeWriter can be asked to encode.
 */
package barcode

enum class BarcodeFormat {
    CODABAR, CODE_39, CODE_128, ITF
}
