package vision

import android.graphics.Bitmap
import app.strings.ApiError
import app.strings.ErrorStringKey
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.selsanex.core.datamodels.BarcodeScannerResponse
import com.selsanex.core.datamodels.Outcome

/**
 * One ML Kit client for every scan, looking for all formats: the screens decide which they take.
 */
val barcodeClient by lazy {
    BarcodeScanning.getClient(
        BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_ALL_FORMATS).build()
    )
}

/**
 * Decodes the bitmap and hands the handler the first barcode found, null when the image holds none,
 * or the error when decoding fails.
 */
fun scanBarcode(bitmap: Bitmap, handler: (Outcome<BarcodeScannerResponse?, ApiError>) -> Unit) {
    barcodeClient.process(InputImage.fromBitmap(bitmap, 0))
        .addOnSuccessListener { handler(Outcome.Success(firstBarcode(it))) }
        .addOnFailureListener { handler(Outcome.Error(ApiError(ErrorStringKey.UNKNOWN_ERROR.key, logMessage = it.message))) }
}

/**
 * The first barcode with a non-blank value: its ML Kit format (formats above 4096 and 0 become -1) and
 * raw value; null when there is none.
 */
fun firstBarcode(barcodes: List<Barcode>): BarcodeScannerResponse? {
    val barcode = barcodes.firstOrNull { !it.rawValue.isNullOrBlank() } ?: return null
    val format = barcode.format
    return BarcodeScannerResponse(if (format <= 4096 && format != 0) format else -1, barcode.rawValue ?: "")
}
