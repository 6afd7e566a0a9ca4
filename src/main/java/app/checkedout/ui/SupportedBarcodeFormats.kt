/*
 * A lambda, not a list: each call builds a new list of the four accepted formats.
 */
package app.checkedout.ui

import barcode.BarcodeFormat

internal val SupportedBarcodeFormats = {
    listOf(
        BarcodeFormat.CODABAR,
        BarcodeFormat.CODE_128,
        BarcodeFormat.CODE_39,
        BarcodeFormat.ITF
    )
}
