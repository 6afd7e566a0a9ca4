package callbacks

import androidx.activity.result.ActivityResultCallback
import app.barcode.NavigationHelper
import com.selsanex.ui.fragments.checkout.CheckoutFragment

/**
 * The checkout screen's camera-permission result (CallbackDispatcher2's onActivityResult kind 10,
 * whose other kinds serve screens not built here): granted starts the camera once the preview has
 * laid out, denied closes the screen.
 */
class PermissionResultCallback(private val kind: Int, private val fragment: CheckoutFragment) :
    ActivityResultCallback<Boolean> {
    override fun onActivityResult(granted: Boolean) {
        if (granted) {
            fragment.binding.cameraPreview.post { fragment.scanner?.startCamera() }
        } else {
            NavigationHelper.navigateBack(fragment)
        }
    }
}
