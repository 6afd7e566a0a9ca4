package app.checkedout.ui

import com.selsanex.ui.fragments.checkout.CheckoutFragment

/**
 * Runs once the scanner's camera is bound: the torch item follows the camera's torch state.
 */
class CameraInitListener(private val fragment: CheckoutFragment) : () -> Unit {
    override fun invoke() {
        fragment.scanner?.cameraInfo?.torchState?.observe(fragment.viewLifecycleOwner, CheckoutObserver(fragment, 0))
    }
}
