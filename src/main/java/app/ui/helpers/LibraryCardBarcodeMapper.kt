package app.ui.helpers

import barcode.BarcodeFormat
import com.selsanex.core.datamodels.LibraryCardBarcodeFormat

/**
 * Maps [LibraryCardBarcodeFormat] values to [BarcodeFormat].
 */
fun toBarcodeFormat(format: LibraryCardBarcodeFormat): BarcodeFormat = when (format) {
    LibraryCardBarcodeFormat.CODABAR -> BarcodeFormat.CODABAR
    LibraryCardBarcodeFormat.CODE_128 -> BarcodeFormat.CODE_128
    LibraryCardBarcodeFormat.CODE_39 -> BarcodeFormat.CODE_39
    LibraryCardBarcodeFormat.ITF -> BarcodeFormat.ITF
}

/**
 * Returns the bit flag that stands for this format.
 */
fun BarcodeFormat.toBarcodeFlag(): Int = when (this) {
    // Each format maps to a distinct single bit, so several formats can be OR-ed into one mask
    // without overlap.
    BarcodeFormat.CODABAR -> 0x8
    BarcodeFormat.CODE_128 -> 0x1
    BarcodeFormat.CODE_39 -> 0x2
    BarcodeFormat.ITF -> 0x80
}
