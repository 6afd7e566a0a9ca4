package app.callbacks;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureFailure;
import androidx.camera.core.impl.CameraCaptureResult;

/**
 *  Completes the given completer once the capture completes, fails or is cancelled.
 */
public final class CameraCallbackAdapter extends CameraCaptureCallback {
    /**
     * May be null, and every capture event is then ignored.
     */
    public final i0.b_2.a_2 callback;

    public CameraCallbackAdapter(i0.b_2.a_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onCaptureCompleted(CameraCaptureResult cameraCaptureResult) {
        if (callback != null) {
            // Completion passes null as the result, while cancellation and failure pass an
            // exception instead.
            callback.a(null);
        }
    }

    @Override
    public final void onCaptureCancelled() {
        if (callback != null) {
            callback.b(new u.i_2.a_2("Camera is closed"));
        }
    }

    @Override
    public final void onCaptureFailed(CameraCaptureFailure cameraCaptureFailure) {
        if (callback != null) {
            callback.b(new androidx.camera.core.impl.o_2.b_2());
        }
    }
}
