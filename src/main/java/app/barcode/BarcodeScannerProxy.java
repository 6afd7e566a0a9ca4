/*
 * Wraps an IBinder in RemoteServiceProxy with a fixed interface descriptor string.
 */
package app.barcode;

import android.os.IBinder;

public final class BarcodeScannerProxy extends RemoteServiceProxy {
    public BarcodeScannerProxy(IBinder iBinder) {
        super(iBinder, "com.google.mlkit.vision.barcode.aidls.IBarcodeScanner");
    }
}
