/*
 * Supplies the flashlight-off label as a string lambda, read through the view model's getString on
 * each call.
 */
package app.barcode2

import app.strings.BarcodeStringKey
import com.selsanex.ui.fragments.mainfragments.search.barcode.BarcodeScannerViewModel

class FlashlightOffText(
    private val viewModel: BarcodeScannerViewModel,
) : () -> String {
    override fun invoke(): String {
        return viewModel.getString(BarcodeStringKey.FLASHLIGHT_OFF.key)
    }

}
