// Part of the stand-in for ML Kit's barcode scanning (com.google.mlkit:barcode-scanning): the scanner client.
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import java.io.Closeable;
import java.util.List;

public interface BarcodeScanner extends Closeable {
    /** Finds the barcodes in the image; an image without one gives an empty list. */
    Task<List<Barcode>> process(InputImage image);

    @Override
    void close();
}
