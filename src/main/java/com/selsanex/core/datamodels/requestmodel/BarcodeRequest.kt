/*
 * Carries one barcode string, which may be null and can be reassigned.
 */
package com.selsanex.core.datamodels.requestmodel

data class BarcodeRequest(var barcode: String?)
