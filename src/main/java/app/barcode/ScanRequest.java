/*
 * Holds a scan request's options, count and scanner, cast from a ScanRequestBuilder's fields; a
 * mismatched type throws ClassCastException.
 */
package app.barcode;

import requests.ScanRequestBuilder;

public final class ScanRequest {
    public final ScanOptions options;
    public final Integer count;
    public final ScannerConfig scanner;

    public ScanRequest(ScanRequestBuilder builder) {
        this.options = (ScanOptions) builder.options;
        this.count = (Integer) builder.count;
        this.scanner = (ScannerConfig) builder.scanner;
    }
}
