/*
 * Supplies the flashlight-on label as a string lambda, read through the view model's getString on
 * each call.
 */
package app.barcode2

import app.strings.BarcodeStringKey
import com.selsanex.ui.fragments.mainfragments.search.barcode.BarcodeScannerViewModel

class FlashlightOnText(
    private val viewModel: BarcodeScannerViewModel,
) : () -> String {
    override fun invoke(): String {
        return viewModel.getString(BarcodeStringKey.FLASHLIGHT_ON.key)
    }

}
