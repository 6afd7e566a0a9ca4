/*
 * Holds five scan settings copied from a builder, compared and hashed over those five fields.
 */
package app.barcode;

import common.EqualityUtils;
import java.util.Arrays;

public final class ScanOptions {
    public final BarcodeFormat format;
    public final ArrayKey extras;
    public final Boolean autoZoom;
    public final KeyWrapper detector;
    public final ArrayKey rawPoints;

    /**
     * Each builder field is cast to its target, so a wrong type throws ClassCastException;
     * moduleProvider becomes format, moduleLoader autoZoom, resourceProvider detector,
     * resourceLoader rawPoints and dataProvider extras.
     */
    public ScanOptions(AssetPackStateFactory builder) {
        this.format = (BarcodeFormat) builder.moduleProvider;
        this.autoZoom = (Boolean) builder.moduleLoader;
        this.detector = (KeyWrapper) builder.resourceProvider;
        this.rawPoints = (ArrayKey) builder.resourceLoader;
        this.extras = (ArrayKey) builder.dataProvider;
    }

    @Override
    public final boolean equals(Object obj) {
        ScanOptions other;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ScanOptions)) {
            return false;
        }
        other = (ScanOptions) obj;
        // Apart from the two comparisons of null with null, equality rests on format, autoZoom,
        // detector, rawPoints and extras, checked in that order and stopping at the first
        // mismatch.
        return EqualityUtils.equal(this.format, other.format) && EqualityUtils.equal(null, null) && EqualityUtils.equal(this.autoZoom, other.autoZoom) && EqualityUtils.equal(null, null) && EqualityUtils.equal(this.detector, other.detector) && EqualityUtils.equal(this.rawPoints, other.rawPoints) && EqualityUtils.equal(this.extras, other.extras);
    }

    @Override
    public final int hashCode() {
        // The null slots hash as 0 and keep the same seven-position layout that equals uses.
        return Arrays.hashCode(new Object[]{this.format, null, this.autoZoom, null, this.detector, this.rawPoints, this.extras});
    }
}
