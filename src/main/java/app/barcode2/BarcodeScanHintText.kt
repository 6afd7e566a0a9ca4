package app.barcode2

import app.strings.BarcodeStringKey
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.ui.fragments.mainfragments.search.barcode.BarcodeScannerViewModel

class BarcodeScanHintText(
    private val viewModel: BarcodeScannerViewModel,
) : () -> String {
    override fun invoke(): String {
        // Arrivals from onboarding, login and the card screen (a card scan) get the card-scan
        // hint, and every other transition, including NONE, gets the general hint.
        return when (viewModel.navigationTransition) {
            NavigationTransition.FROM_ONBOARDING, NavigationTransition.FROM_LOGIN,
            NavigationTransition.FROM_LIBRARY_CARD -> viewModel.getString(
                BarcodeStringKey.BARCODE_SCAN_CARD_HINT.key
            )

            else -> viewModel.getString(BarcodeStringKey.BARCODE_SCAN_HINT.key)
        }
    }

}
