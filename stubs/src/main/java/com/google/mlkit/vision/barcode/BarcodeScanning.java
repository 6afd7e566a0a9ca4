// Stand-in for ML Kit's barcode scanning (com.google.mlkit:barcode-scanning): its decoder is native Android code
// (or a Play-services module) that can't run on this host, so the scanner here keeps ML Kit's API and hands the
// decoding to ZXing (com.google.zxing:core) over the image's grey levels.
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class BarcodeScanning {
    /** ZXing's formats in the order of ML Kit's format bits (1, 2, 4, … 4096). */
    private static final BarcodeFormat[] FORMATS = {
        BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODABAR,
        BarcodeFormat.DATA_MATRIX, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.ITF,
        BarcodeFormat.QR_CODE, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.PDF_417, BarcodeFormat.AZTEC
    };

    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        List<BarcodeFormat> wanted = new ArrayList<>();
        for (int bit = 0; bit < FORMATS.length; bit++) {
            if (options.formats == Barcode.FORMAT_ALL_FORMATS || (options.formats & (1 << bit)) != 0) {
                wanted.add(FORMATS[bit]);
            }
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, wanted);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        return new BarcodeScanner() {
            @Override
            public Task<List<Barcode>> process(InputImage image) {
                List<Barcode> found = new ArrayList<>();
                try {
                    BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
                        image.getLuminance(), image.getWidth(), image.getHeight(), 0, 0,
                        image.getWidth(), image.getHeight(), false)));
                    MultiFormatReader reader = new MultiFormatReader();
                    for (Result result : new GenericMultipleBarcodeReader(reader).decodeMultiple(bitmap, hints)) {
                        int bit = Arrays.asList(FORMATS).indexOf(result.getBarcodeFormat());
                        found.add(new Barcode(result.getText(), bit < 0 ? Barcode.FORMAT_UNKNOWN : 1 << bit));
                    }
                } catch (NotFoundException e) {
                    // No barcode in the image: an empty list, as ML Kit gives.
                } catch (RuntimeException e) {
                    return Tasks.forException(e);
                }
                return Tasks.forResult(found);
            }

            @Override
            public void close() {
            }
        };
    }
}
