/*
 * Adapts CameraX capture callbacks to a future created through CallbackToFutureAdapter. A
 * completed capture resolves the future with null. A cancelled capture fails it with
 * OperationCanceledException, and a failed capture fails it with CameraControlException wrapping
 * the failure. When the completer is null, each callback does nothing.
 */
package app.callbacks;

import androidx.camera.core.CameraControl;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureFailure;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.CameraControlInternal;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 *  Completes the given completer once the capture completes, fails or is cancelled.
 */
public final class CameraCallbackAdapter extends CameraCaptureCallback {
    /**
     * May be null, so every callback checks it before use.
     */
    public final CallbackToFutureAdapter.Completer<Void> callback;

    public CameraCallbackAdapter(CallbackToFutureAdapter.Completer<Void> callback) {
        this.callback = callback;
    }

    @Override
    public final void onCaptureCompleted(int captureConfigId, CameraCaptureResult cameraCaptureResult) {
        if (callback != null) {
            // The future is typed Void, so null is its only success value.
            callback.set(null);
        }
    }

    @Override
    public final void onCaptureCancelled(int captureConfigId) {
        if (callback != null) {
            // Every cancellation is reported with the same fixed message, whatever its cause.
            callback.setException(new CameraControl.OperationCanceledException("Camera is closed"));
        }
    }

    @Override
    public final void onCaptureFailed(int captureConfigId, CameraCaptureFailure cameraCaptureFailure) {
        if (callback != null) {
            callback.setException(new CameraControlInternal.CameraControlException(cameraCaptureFailure));
        }
    }
}
