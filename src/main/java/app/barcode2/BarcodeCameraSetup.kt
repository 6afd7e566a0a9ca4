/*
 * Starts the back camera preview for the scanner fragment. It builds a back-lens selector and a
 * preview fed into the fragment's preview view, then waits for the process-wide camera provider.
 * Once the provider is ready, it hands all of them to CameraStartRunnable on the main thread. The
 * fragment must be attached, since requireContext throws otherwise.
 */
package app.barcode2

import android.view.Surface
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.selsanex.ui.fragments.mainfragments.search.barcode.BarcodeScannerFragment
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object BarcodeCameraSetup {

    val cameraExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    fun bindCamera(fragment: BarcodeScannerFragment) {
        val cameraSelector =
            CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build()
        // The provider arrives as a future, so binding has to wait for the listener below rather
        // than happening inline.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(fragment.requireContext())
        val preview = Preview.Builder().setTargetRotation(Surface.ROTATION_0).build()
        preview.setSurfaceProvider(fragment.binding.previewView.surfaceProvider)
        preview.setSurfaceProvider(fragment.binding.previewView.surfaceProvider)
        // The listener runs on the main executor, which is the thread that camera binding and view
        // access expect.
        cameraProviderFuture.addListener(
            CameraStartRunnable(cameraProviderFuture, fragment, cameraSelector, preview),
            ContextCompat.getMainExecutor(fragment.requireContext())
        )
    }
}
