package app.barcode2

import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.common.util.concurrent.ListenableFuture
import com.selsanex.ui.fragments.mainfragments.search.barcode.BarcodeScannerFragment

/**
 * Runs once the camera provider is ready: binds the preview to the scanner fragment's view
 * lifecycle, in place of anything bound before.
 */
class CameraStartRunnable(
    private val cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
    private val fragment: BarcodeScannerFragment,
    private val cameraSelector: CameraSelector,
    private val preview: Preview
) : Runnable {

    override fun run() {
        val cameraProvider = cameraProviderFuture.get()
        cameraProvider.unbindAll()
        cameraProvider.bindToLifecycle(fragment.viewLifecycleOwner, cameraSelector, preview)
    }
}
