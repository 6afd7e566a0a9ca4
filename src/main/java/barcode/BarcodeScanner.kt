package barcode

import android.annotation.SuppressLint
import android.content.Context
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.strings.ApiError
import app.strings.ErrorStringKey
import com.google.mlkit.vision.common.InputImage
import com.selsanex.core.datamodels.BarcodeScannerResponse
import com.selsanex.core.datamodels.Outcome
import vision.barcodeClient
import vision.firstBarcode

/**
 * The self-checkout camera scanner: shows the back camera in the preview and, while active, decodes its
 * frames with ML Kit. Each outcome goes to onResult and turns the scanner off until the screen sets
 * active again; a frame without a barcode is an EMPTY_ERROR outcome.
 */
class BarcodeScanner(
    private val context: Context,
    private val previewView: PreviewView,
    private val lifecycleOwner: LifecycleOwner,
    private val onResult: (Outcome<BarcodeScannerResponse, ApiError>) -> Unit,
    private val onCameraInit: () -> Unit,
) {
    @JvmField
    @Volatile
    var active: Boolean = true

    /** The bound camera's torch control and state; null until the camera starts. */
    @JvmField
    var cameraControl: CameraControl? = null

    @JvmField
    var cameraInfo: CameraInfo? = null

    // Binds the preview and the image analyzer to the lifecycle owner
    fun startCamera() {
        val providerFuture = ProcessCameraProvider.getInstance(context)
        providerFuture.addListener({
            val preview = Preview.Builder().build().also {
                it.setSurfaceProvider(previewView.surfaceProvider)
            }
            val analysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
                .also { it.setAnalyzer(ContextCompat.getMainExecutor(context), ImageAnalyzer()) }
            val provider = providerFuture.get()
            provider.unbindAll()
            val camera = provider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
            cameraControl = camera.cameraControl
            cameraInfo = camera.cameraInfo
            onCameraInit()
        }, ContextCompat.getMainExecutor(context))
    }

    inner class ImageAnalyzer : ImageAnalysis.Analyzer {
        @SuppressLint("UnsafeOptInUsageError")
        override fun analyze(imageProxy: ImageProxy) {
            val image = imageProxy.image
            if (!active || image == null) {
                imageProxy.close()
                return
            }
            // The frame is closed once decoded, so CameraX holds the next one back until then.
            barcodeClient.process(InputImage.fromMediaImage(image, imageProxy.imageInfo.rotationDegrees))
                .addOnSuccessListener { barcodes ->
                    if (barcodes.isEmpty()) {
                        deliver(Outcome.Error(ApiError(ErrorStringKey.EMPTY_ERROR.key)))
                    } else {
                        // Barcodes whose values are all blank give no outcome.
                        firstBarcode(barcodes)?.let { deliver(Outcome.Success(it)) }
                    }
                }
                .addOnFailureListener {
                    deliver(Outcome.Error(ApiError(ErrorStringKey.UNKNOWN_ERROR.key, logMessage = it.message)))
                }
                .addOnCompleteListener { imageProxy.close() }
        }

        private fun deliver(outcome: Outcome<BarcodeScannerResponse, ApiError>) {
            if (active) {
                active = false
                onResult(outcome)
            }
        }
    }
}
