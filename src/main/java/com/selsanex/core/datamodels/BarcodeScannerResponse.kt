/*
 * Holds a scanned barcode's value and an optional Int type, null by default.
 */
package com.selsanex.core.datamodels

data class BarcodeScannerResponse(
        val type: Int? = null,
        val barcodeValue: String
)
