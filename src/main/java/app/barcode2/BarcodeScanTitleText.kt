/*
 * Supplies the scanner title as a string lambda. Only arrival from onboarding gets the card-scan
 * title; every other transition, unlike the hint, gets the general title.
 */
package app.barcode2

import app.strings.BarcodeStringKey
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.ui.fragments.mainfragments.search.barcode.BarcodeScannerViewModel

class BarcodeScanTitleText(
    private val viewModel: BarcodeScannerViewModel,
) : () -> String {
    override fun invoke(): String {
        return when (viewModel.navigationTransition) {
            NavigationTransition.FROM_ONBOARDING -> viewModel.getString(
                BarcodeStringKey.BARCODE_SCAN_CARD_TITLE.key
            )

            else -> viewModel.getString(BarcodeStringKey.BARCODE_SCAN_TITLE.key)
        }
    }

}
